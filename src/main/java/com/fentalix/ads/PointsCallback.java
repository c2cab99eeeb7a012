/*
 * Empty marker type. AdManager only holds a reference of this type and resets it to null.
 */
package com.fentalix.ads;

public interface PointsCallback {
}
