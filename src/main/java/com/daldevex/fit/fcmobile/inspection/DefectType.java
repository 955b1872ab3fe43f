/*
 * Names the kinds of particle defect; Dirt is its only constant.
 */
package com.daldevex.fit.fcmobile.inspection;

public enum DefectType
{
    Dirt
}
