package app.service;

/** The HOME press that HomeInterceptorService handles once its timeout decides it. */
public enum ActionBinding {
    SINGLE_PRESS,
    LONG_PRESS,
}
