/*
 * Names the kinds of scratch; Light is its only constant.
 */
package com.daldevex.fit.fcmobile.inspection;

public enum ScratchType
{
    Light
}
