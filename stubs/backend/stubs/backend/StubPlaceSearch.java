/*
 * Stand-in for Tencent's web search service that the search SDK's TencentSearch asks over the
 * internet, not the real service: the two calls of TencentSearch that the app makes, reverse
 * geocoding (geo2address) and geocoding (address2geo), answer through their listeners from the
 * places the stand-in backend keeps (its charging stations and the places a test adds with
 * addPlace). A point gets the nearest place within the radius asked as its one POI, and fails when
 * no place is that near; an address gets the coordinates of the first place whose address contains
 * it, and the region when one is given (no coordinates when none does). A request that the SDK's
 * own check refuses fails. Under Robolectric, ShadowTencentSearch hands every TencentSearch's two
 * calls to it.
 */
package stubs.backend;

import com.google.gson.JsonObject;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.lbssearch.object.param.Address2GeoParam;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.ParamObject;
import com.tencent.lbssearch.object.result.Address2GeoResultObject;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.map.tools.net.http.HttpResponseListener;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class StubPlaceSearch {

    private static final Pattern RADIUS = Pattern.compile("(?:^|;)radius=(\\d+)");

    private final StubBackend backend;

    public StubPlaceSearch(StubBackend backend) {
        this.backend = backend;
    }

    public void geo2address(Geo2AddressParam param, HttpResponseListener listener) {
        if (!param.checkParams()) {
            listener.onFailure(-1, "no location", null);
            return;
        }
        Map<String, String> request = parameters(param);
        String[] point = request.get("location").split(",");
        double lat = Double.parseDouble(point[0]);
        double lng = Double.parseDouble(point[1]);
        Matcher radius = RADIUS.matcher(request.getOrDefault("poi_options", ""));
        double withinKm = radius.find() ? Integer.parseInt(radius.group(1)) / 1000.0 : 0;
        JsonObject nearest = null;
        double nearestKm = 0;
        for (JsonObject place : backend.mapPlaces()) {
            double km = StubBackend.km(lat, lng, place);
            if (km <= withinKm && (nearest == null || km < nearestKm)) {
                nearest = place;
                nearestKm = km;
            }
        }
        if (nearest == null) {
            listener.onFailure(-1, "no place within " + Math.round(withinKm * 1000) + " m", null);
            return;
        }
        Poi poi = new Poi();
        poi.title = StubBackend.string(nearest, "name");
        poi.address = StubBackend.string(nearest, "formattedAddress");
        Geo2AddressResultObject found = new Geo2AddressResultObject();
        found.result = new Geo2AddressResultObject.ReverseAddressResult();
        found.result.pois = List.of(poi);
        listener.onSuccess(0, found);
    }

    public void address2geo(Address2GeoParam param, HttpResponseListener listener) {
        if (!param.checkParams()) {
            listener.onFailure(-1, "no address", null);
            return;
        }
        Map<String, String> request = parameters(param);
        String region = request.get("region");
        Address2GeoResultObject found = new Address2GeoResultObject();
        found.result = new Address2GeoResultObject.Address2GeoResult();
        for (JsonObject place : backend.mapPlaces()) {
            String address = StubBackend.string(place, "formattedAddress");
            if (address != null && address.contains(request.get("address")) && (region == null || address.contains(region))) {
                found.result.latLng = new LatLng(place.get("latitude").getAsDouble(), place.get("longitude").getAsDouble());
                break;
            }
        }
        listener.onSuccess(0, found);
    }

    /** The request's parameters as the SDK writes them for the service ("location=31.2,121.4&poi_options=radius=200;policy=2"). */
    private static Map<String, String> parameters(ParamObject param) {
        Map<String, String> values = new HashMap<>();
        for (String pair : param.buildParameters().toString().split("&")) {
            String[] nameValue = pair.split("=", 2);
            if (nameValue.length == 2) {
                values.put(nameValue[0], nameValue[1]);
            }
        }
        return values;
    }
}
