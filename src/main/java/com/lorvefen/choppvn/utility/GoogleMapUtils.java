/*
 * Turns a latitude/longitude pair into an address string with the platform Geocoder in the
 * device's default locale. It asks for at most one result and formats the first match. The two
 * methods differ in which Address fields they join and in how they log failures. Both return an
 * empty string when nothing is found.
 */
package com.lorvefen.choppvn.utility;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class GoogleMapUtils {

    public static String getAddress(Context context, double latitude, double longitude) {
        StringBuilder result = new StringBuilder();
        try {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());

            // getFromLocation blocks during the lookup and throws IOException when the service
            // cannot be reached; that case yields an empty string.
            List<Address> addressList = geocoder.getFromLocation(latitude, longitude, 1);
            if (addressList != null && addressList.size() > 0) {
                Address address = addressList.get(0);
                // Locality and country are joined with a space; for example, locality Hanoi and
                // country Vietnam give "Hanoi Vietnam".
                result.append(address.getLocality()).append(" ");
                result.append(address.getCountryName());
            }
        } catch (IOException e) {
            MyLog.e("GoogleMapUtils getAddress error: " + e);
        }

        return result.toString();
    }

    public static String getAddress2(Context context, double LATITUDE, double LONGITUDE) {

        //Set Address
        String result = "";
        try {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);
            if (addresses != null && addresses.size() > 0) {
                Address address = addresses.get(0);

                String subThoroughfare = address.getSubThoroughfare(); // street number
                String thoroughfare = address.getThoroughfare(); // street name
                String subAdminArea = address.getSubAdminArea(); // county
                String adminArea = address.getAdminArea(); // state or province
                // The fields are joined with commas and no spaces, from street number up to
                // province, for example "12,Main St,County,State".
                result = subThoroughfare + "," + thoroughfare + "," + subAdminArea + "," + adminArea;
                MyLog.i("GoogleMapUtils getAddress2 " + result);
            }

        } catch (IOException e) {
            e.printStackTrace();
            MyLog.e("GoogleMapUtils getAddress2 error" + e);
        }

        return result;
    }

}
