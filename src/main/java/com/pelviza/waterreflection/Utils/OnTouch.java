/*
 * Single-method callback interface; implementers decide what removeBorder does.
 */
package com.pelviza.waterreflection.Utils;

public interface OnTouch{
    void removeBorder();
}
