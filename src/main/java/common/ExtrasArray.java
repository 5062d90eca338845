package common;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * A list value in an event's extras, written out as a JSON array.
 */
public class ExtrasArray extends ArrayList<Object> {
    @Override
    public String toString() {
        return new JSONArray(this).toString();
    }
}
