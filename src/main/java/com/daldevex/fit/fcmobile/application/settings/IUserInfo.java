package com.daldevex.fit.fcmobile.application.settings;

/**
 * The user-specified information about an inspection. The application hands it in.
 */
public interface IUserInfo
{
    String getCompany();

    String getLocation();

    String getOperator();

    String getOperatorID();

    String getJobID();

    String getCableID();

    String getConnectorID();

    FiberID getFiberID();

    String getJobComments();

    String getTestComments();
}
