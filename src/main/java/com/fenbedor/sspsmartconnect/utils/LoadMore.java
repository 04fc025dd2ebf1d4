/*
 * Declares one callback, load, which takes an int limit.
 */
package com.fenbedor.sspsmartconnect.utils;

public interface LoadMore {
    void load(int limit);
}
