// Stand-in for the Crashlytics kit of Fabric (service shut down): a kit object that reports nothing.
package com.crashlytics.android;

public class Crashlytics {
    public Crashlytics() {
    }
}
