package com.telvovia.stbemu.settings;

/**
 * The emulated box's settings as the portal page reaches them: one store per section.
 */
public abstract class Settings {

    public abstract Store getEnv();

    public abstract Store getRdir();

    public abstract Store getUser();

    public abstract Store getCustom();

    public abstract Store getStorage();
}
