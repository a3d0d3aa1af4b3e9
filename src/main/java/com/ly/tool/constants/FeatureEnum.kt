/*
 * Features a purchase can unlock; PayLauncher checks CHILDREN_ENGLISH.
 */
package com.ly.tool.constants

enum class FeatureEnum {
    CHILDREN_ENGLISH
}
