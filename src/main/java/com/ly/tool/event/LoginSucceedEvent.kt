/*
 * Carries no data; posting it over the EventBus signals that a login finished.
 */
package com.ly.tool.event

class LoginSucceedEvent
