package de.dorvedor.td1;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
