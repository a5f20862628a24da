// Stand-in for the ironSource SDK's placement (see IronSource).
package com.ironsource.mediationsdk.model;

/**
 * No getPlacementName or reward getters here, unlike ironSource's.
 */
public class Placement {
    private final String placementName;

    public Placement(String placementName) {
        this.placementName = placementName;
    }
}
