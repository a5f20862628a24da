// Plain stand-in for the maker's cross-promotion library, which is not here.
package com.ilyon.crosspromotion;

public class CrossPromotion {
    public static void nativeOpened() {
    }
}
