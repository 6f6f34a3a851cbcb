// Stand-in for the old Places API's com.google.android.gms.location.places.Place (shut down, and not
// in the served play-services-location 16.0.0): a picked place.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public interface Place {
    CharSequence getName();

    CharSequence getAddress();

    LatLng getLatLng();
}
