/*
 * Declares a pair of hooks for pausing and resuming a model.
 */
package com.daldevex.fit.fcmobile.ui.inspection;

public interface IPausable
{
public abstract void pauseModel();

public abstract void resumeModel();

}
