package app.proto;

import s7.h1_2;

/** The method descriptors of com.app.appText.TextService, built on first use. */
public class BaseState {
    public static volatile h1_2 getAllMethod;
    public static volatile h1_2 getVersionMethod;
}
