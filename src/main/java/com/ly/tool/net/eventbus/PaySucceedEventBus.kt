/*
 * A class with no members, so only its type carries meaning.
 */
package com.ly.tool.net.eventbus

class PaySucceedEventBus
