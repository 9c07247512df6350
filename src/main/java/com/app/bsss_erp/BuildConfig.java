package com.app.bsss_erp;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.app.bsss_erp";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 24;
    public static final String VERSION_NAME = "5.1.2";
    // Login pages of the ERP portal, one for each login type; this machine serves them here.
    public static final String STUDENT_LOGIN_URL = "http://localhost:8080/Student/Login";
    public static final String MANAGEMENT_LOGIN_URL = "http://localhost:8080/Management/Login";
}
