// Part of the backend stand-in (BackendServer): its valuation, geocoding, image check and pages.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Year;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The computing part of the backend stand-in ({@link BackendServer}): reverse geocoding, the image
 * check, the valuation and the pages it serves. Rules, all plain and deterministic:
 * <ul>
 * <li>Geocoding: the nearest entry of the shared address file {@code /addresses.json} (equirectangular
 * distance); its countryCode decides whether a point is in Switzerland.</li>
 * <li>House or flat by address alone: odd house numbers are houses (catCode 5), even ones flats (6).</li>
 * <li>Image check: the Base64 must decode to a PNG or JPEG whose header gives the size (else 400); an
 * image wider than tall shows a house (5), any other a flat (6).</li>
 * <li>Typical features: house 150 m² living, 600 m² land, 5.5 rooms, built 1980; flat 100 m², 3.5
 * rooms, built 2000.</li>
 * <li>Valuation: rate(canton) × living area × age factor × room factor (+ land × rate / 4 for a house),
 * with age factor = max(0.6, 1 - 0.005 × age in years) and room factor = 1 + 0.03 × (rooms - living
 * area / 30), kept within 0.85..1.15; low/high are -10%/+10%; all rounded to 1000 CHF. The rates are
 * in {@link #RATES} (CHF per m² of living area; 7000 elsewhere).</li>
 * <li>Outside Switzerland: catCode 0 with the country's name as category; nothing is stored.</li>
 * </ul>
 */
class Appraisal {
    static final String RATES = "ZG:15000 GE:13000 ZH:12500 SZ:11000 BS:10500 VD:10500 NW:10000 LU:9000 "
            + "BL:8500 GR:8500 TI:8000 AG:8000 BE:7500";

    private static final Address[] ADDRESSES = new Gson().fromJson(new InputStreamReader(
            Appraisal.class.getResourceAsStream("/addresses.json"), StandardCharsets.UTF_8), Address[].class);

    static class Address {
        String street;
        String streetNr;
        String zip;
        String town;
        String canton;
        String countryCode;
        double latitude;
        double longitude;

        String country(String culture) {
            return new Locale("", countryCode).getDisplayCountry(Locale.forLanguageTag(culture == null ? "de-CH" : culture));
        }

        Map<String, Object> toAnswer(String culture) {
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("street", street);
            a.put("streetNr", streetNr);
            a.put("zip", zip);
            a.put("town", town);
            a.put("country", country(culture));
            a.put("countryCode", countryCode);
            a.put("formattedAddress", street + " " + streetNr + ", " + zip + " " + town);
            return a;
        }
    }

    static class Photo {
        final String owner;
        final String base64;
        final int catCode;

        Photo(String owner, String base64, int catCode) {
            this.owner = owner;
            this.base64 = base64;
            this.catCode = catCode;
        }
    }

    static class Property {
        final String id;
        final String owner;
        final Photo photo;
        Address address;
        int catCode;
        int surfaceLiving;
        int landSurface;
        double roomNb;
        int buildYear;

        Property(String id, String owner, Address address, int catCode, Photo photo) {
            this.id = id;
            this.owner = owner;
            this.address = address;
            this.catCode = catCode;
            this.photo = photo;
            boolean house = catCode == 5;
            surfaceLiving = house ? 150 : 100;
            landSurface = house ? 600 : 0;
            roomNb = house ? 5.5 : 3.5;
            buildYear = house ? 1980 : 2000;
        }

        /** Takes the edited features of a price/reportPrice body; a changed "street nr, zip town" moves it. */
        void update(JsonObject b) {
            int code = (int) BackendServer.num(b, "catCode");
            if (code != 5 && code != 6) throw new IllegalArgumentException("catCode " + code);
            catCode = code;
            surfaceLiving = (int) Math.round(BackendServer.num(b, "surfaceLiving"));
            landSurface = code == 5 ? (int) Math.round(BackendServer.num(b, "landSurface")) : 0;
            roomNb = Math.round(BackendServer.num(b, "roomNb") * 2) / 2.0;
            buildYear = (int) BackendServer.num(b, "buildYear");
            String text = b.has("address") && !b.get("address").isJsonNull() ? b.get("address").getAsString() : "";
            Matcher m = Pattern.compile("(.+?)\\s+(\\S+),\\s*(\\d{4})\\s+(.+)").matcher(text);
            if (m.matches()) {
                Address moved = new Address();
                moved.street = m.group(1);
                moved.streetNr = m.group(2);
                moved.zip = m.group(3);
                moved.town = m.group(4).trim();
                moved.countryCode = "CH";
                moved.canton = address.canton;
                for (Address a : ADDRESSES) {
                    if (a.zip.equals(moved.zip) && "CH".equals(a.countryCode)) moved.canton = a.canton;
                }
                address = moved;
            }
        }

        Map<String, Object> toDetails(String culture, int annualIncome, int ownFunds) {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("zip", address.zip);
            d.put("town", address.town);
            d.put("street", address.street + " " + address.streetNr);
            d.put("country", address.country(culture));
            d.put("realEstateId", id);
            boolean swiss = "CH".equals(address.countryCode);
            d.put("category", swiss ? categoryText(catCode, culture) : address.country(culture));
            d.put("catCode", swiss ? catCode : 0);
            int rate = rate(address.canton);
            double age = Math.max(0, Year.now().getValue() - buildYear);
            double rooms = Math.min(1.15, Math.max(0.85, 1 + 0.03 * (roomNb - surfaceLiving / 30.0)));
            double value = rate * surfaceLiving * Math.max(0.6, 1 - 0.005 * age) * rooms
                    + (catCode == 5 ? landSurface * rate / 4.0 : 0);
            int low = round(value * 0.9);
            int high = round(value * 1.1);
            d.put("appraisalRange", "CHF " + chf(low) + " - " + chf(high));
            d.put("appraisal", round(value));
            d.put("appraisalLow", low);
            d.put("appraisalHigh", high);
            d.put("microRating", Math.min(5.0, Math.round(rate / 300.0) / 10.0));
            d.put("roomNb", roomNb);
            d.put("buildYear", buildYear);
            d.put("surfaceLiving", surfaceLiving);
            d.put("landSurface", landSurface);
            d.put("annualIncome", annualIncome);
            d.put("ownFunds", ownFunds);
            return d;
        }

        Map<String, Object> toListRow() {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("zip", address.zip);
            r.put("town", address.town);
            r.put("street", address.street + " " + address.streetNr);
            r.put("country", address.country("de-CH"));
            r.put("realEstateId", id);
            r.put("catCode", catCode);
            r.put("appraisalType", photo != null ? "image" : "address");
            return r;
        }
    }

    static Address nearest(double latitude, double longitude) {
        Address best = null;
        double bestDistance = Double.MAX_VALUE;
        double scale = Math.cos(Math.toRadians(latitude));
        for (Address a : ADDRESSES) {
            double dx = (a.longitude - longitude) * scale;
            double dy = a.latitude - latitude;
            if (dx * dx + dy * dy < bestDistance) {
                bestDistance = dx * dx + dy * dy;
                best = a;
            }
        }
        return best;
    }

    static int houseOrFlat(Address a) {
        String digits = a.streetNr.replaceAll("\\D.*", "");
        return !digits.isEmpty() && Integer.parseInt(digits) % 2 == 1 ? 5 : 6;
    }

    /** Checks that the Base64 text is a PNG or JPEG and classifies it (400 through the exception if not). */
    static Photo photo(String owner, String base64) {
        byte[] b = Base64.getMimeDecoder().decode(base64);
        int width = 0;
        int height = 0;
        if (b.length > 24 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            width = int32(b, 16);
            height = int32(b, 20);
        } else if (b.length > 4 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) {
            // walk the JPEG segments up to a start-of-frame marker (C0..CF but C4, C8, CC)
            for (int i = 2; i + 9 < b.length && (b[i] & 0xff) == 0xff; i += 2 + int16(b, i + 2)) {
                int marker = b[i + 1] & 0xff;
                if (marker >= 0xc0 && marker <= 0xcf && marker != 0xc4 && marker != 0xc8 && marker != 0xcc) {
                    height = int16(b, i + 5);
                    width = int16(b, i + 7);
                    break;
                }
            }
        }
        if (width <= 0 || height <= 0) throw new IllegalArgumentException("not a PNG or JPEG image");
        return new Photo(owner, base64, width > height ? 5 : 6);
    }

    static String categoryText(int catCode, String culture) {
        int lang = culture == null ? 0 : culture.startsWith("fr") ? 1 : culture.startsWith("it") ? 2 : 0;
        String[] texts = catCode == 5 ? new String[]{"Einfamilienhaus", "Maison individuelle", "Casa unifamiliare"}
                : new String[]{"Eigentumswohnung", "Appartement en PPE", "Appartamento di proprietà"};
        return texts[lang];
    }

    /** The location report the URL of locationReport points at (a StringBuilder is sent as HTML). */
    static StringBuilder reportPage(double latitude, double longitude) {
        Address a = nearest(latitude, longitude);
        return new StringBuilder("<html><body><h1>Standortbericht</h1><p>")
                .append(a.street).append(' ').append(a.streetNr).append(", ").append(a.zip).append(' ').append(a.town)
                .append(" (").append(a.canton.isEmpty() ? a.countryCode : a.canton).append(")</p><p>CHF ")
                .append(chf(rate(a.canton))).append(" / m²</p></body></html>");
    }

    static StringBuilder page(String name, String lang) {
        return new StringBuilder("<html><body><h1>").append(name).append("</h1><p>").append(lang).append("</p></body></html>");
    }

    private static int rate(String canton) {
        Map<String, Integer> rates = new HashMap<>();
        for (String entry : RATES.split(" ")) rates.put(entry.substring(0, 2), Integer.parseInt(entry.substring(3)));
        return rates.getOrDefault(canton, 7000);
    }

    private static int round(double chf) {
        return (int) Math.round(chf / 1000) * 1000;
    }

    private static String chf(int amount) {
        return String.format(Locale.ROOT, "%,d", amount).replace(',', '\'');
    }

    private static int int32(byte[] b, int i) {
        return (int16(b, i) << 16) | int16(b, i + 2);
    }

    private static int int16(byte[] b, int i) {
        return ((b[i] & 0xff) << 8) | (b[i + 1] & 0xff);
    }
}
