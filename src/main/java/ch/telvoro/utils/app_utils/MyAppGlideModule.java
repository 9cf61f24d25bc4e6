package ch.telvoro.utils.app_utils;

import com.bumptech.glide.module.AppGlideModule;

// Application-level image loading module.
public class MyAppGlideModule extends AppGlideModule {}
