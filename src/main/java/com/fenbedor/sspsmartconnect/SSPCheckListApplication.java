package com.fenbedor.sspsmartconnect;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.IOException;

/**
 * Application: sets up the local Realm store and Fresco's image pipeline once per process.
 */
public class SSPCheckListApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        Realm.init(this);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().build());

        // Fresco runs on its Java-only pipeline: Java memory chunks and transcoder, no native code.
        ImagePipelineConfig pipelineConfig = ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .experiment().setNativeCodeDisabled(true)
                .build();
        Fresco.initialize(this, pipelineConfig, null, false);
    }

    /**
     * Thrown by the network interceptor when the device has no connection, so callers can tell
     * "offline" from other failures with instanceof.
     */
    public static class NoConnectivityException extends IOException {
        public NoConnectivityException() {
            super("No connectivity");
        }
    }
}
