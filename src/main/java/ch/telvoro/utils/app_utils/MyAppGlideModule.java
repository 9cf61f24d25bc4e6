package ch.telvoro.utils.app_utils;

import c.b.a.r.a_2;

// Application-level image loading module.
public class MyAppGlideModule extends a_2 {}
