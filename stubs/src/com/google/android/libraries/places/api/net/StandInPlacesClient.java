// Stand-in for the PlacesClient that Places.createClient returns (Google Places SDK, not served here). It answers
// from the small place list below: a prediction for each place whose name and address hold every word of the query
// (case and accents aside), nearest to the location bias first; fetchPlace gives the requested fields of a listed
// place, and fails with an ApiException for an unknown id.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.LocationBias;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class StandInPlacesClient implements PlacesClient {
    private static final int MAX_PREDICTIONS = 5;

    /** The same places as the "places" list of the backend stand-in's data (stubs/backend/zones.json). */
    private static List<Place> places = Arrays.asList(
            place("place-parliament", "Hungarian Parliament Building", "Kossuth Lajos tér 1-3, Budapest", 47.5071, 19.0456),
            place("place-deak", "Deák Ferenc tér", "Deák Ferenc tér, Budapest", 47.4972, 19.0548),
            place("place-vaci", "Váci utca", "Váci utca, Budapest", 47.4930, 19.0540),
            place("place-castle", "Buda Castle", "Szent György tér 2, Budapest", 47.4962, 19.0396));

    private static Place place(String id, String name, String address, double lat, double lng) {
        return Place.builder().setId(id).setName(name).setAddress(address).setLatLng(new LatLng(lat, lng)).build();
    }

    /** Stand-in only: replaces the place list (each place needs an id, name, address and coordinates). */
    public static void setPlaces(List<Place> newPlaces) {
        places = new ArrayList<>(newPlaces);
    }

    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
            FindAutocompletePredictionsRequest request) {
        // The request's session token is never read here.
        final String query = request.getQuery() == null ? "" : request.getQuery().trim();
        List<Place> matches = new ArrayList<>();
        if (!query.isEmpty()) {
            String[] words = plain(query).split("[\\s,]+");
            for (Place place : places) {
                String text = plain(place.getName() + " " + place.getAddress());
                boolean all = true;
                for (String word : words) {
                    if (!word.isEmpty() && !text.contains(word)) {
                        all = false;
                        break;
                    }
                }
                if (all) matches.add(place);
            }
        }
        // The bias only reorders the matches here, nearest to the middle of its rectangle first,
        // and drops or adds nothing, where the SDK leaves ranking to the server; bounds from
        // 47.49,19.03 to 47.51,19.05 give a middle of 47.50,19.04, so "budapest" lists Buda Castle
        // before Hungarian Parliament Building and Váci utca.
        final LatLng centre = centreOf(request.getLocationBias());
        if (centre != null) {
            Collections.sort(matches, Comparator.comparingDouble(p -> distance(centre, p.getLatLng())));
        }
        List<AutocompletePrediction> predictions = new ArrayList<>();
        for (Place place : matches.subList(0, Math.min(MAX_PREDICTIONS, matches.size()))) {
            predictions.add(AutocompletePrediction.newInstance(place.getId(), place.getName(), place.getAddress(), query));
        }
        // The task is already complete when returned, while the SDK's completes later, after a
        // network call.
        return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(predictions));
    }

    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        for (Place place : places) {
            if (place.getId().equals(request.getPlaceId())) {
                List<Place.Field> fields = request.getPlaceFields();
                Place answer = Place.builder()
                        .setId(fields.contains(Place.Field.ID) ? place.getId() : null)
                        .setName(fields.contains(Place.Field.NAME) ? place.getName() : null)
                        .setAddress(fields.contains(Place.Field.ADDRESS) ? place.getAddress() : null)
                        .setLatLng(fields.contains(Place.Field.LAT_LNG) ? place.getLatLng() : null)
                        .build();
                return Tasks.forResult(FetchPlaceResponse.newInstance(answer));
            }
        }
        return Tasks.forException(new ApiException(
                new Status(CommonStatusCodes.ERROR, "NOT_FOUND: no place with id " + request.getPlaceId())));
    }

    /** Lower case without accents, so "deak" finds "Deák". */
    private static String plain(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    private static LatLng centreOf(LocationBias bias) {
        if (!(bias instanceof RectangularBounds)) return null;
        RectangularBounds bounds = (RectangularBounds) bias;
        return new LatLng((bounds.getSouthwest().latitude + bounds.getNortheast().latitude) / 2.0,
                (bounds.getSouthwest().longitude + bounds.getNortheast().longitude) / 2.0);
    }

    private static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude) * Math.cos(Math.toRadians((a.latitude + b.latitude) / 2));
        return Math.sqrt(dLat * dLat + dLng * dLng);
    }
}
