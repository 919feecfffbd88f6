/*
 * Converts Item to a JSON object with a "tappedUserParam" string plus optional "tappedUrl",
 * "image", "label" and "subText", the last two being nested DecoratedString objects. write always
 * emits tappedUserParam, but each of the other four only when non-null, so absent fields drop out
 * of the output rather than appearing as null. read starts every field at null and fills those
 * whose keys appear with non-null values. It skips unknown keys and builds the Item when the
 * object closes.
 */
package net.nortavan.logpop;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Item extends $$AutoValue_Item {

  $AutoValue_Item(
      String tappedUserParam,
      String tappedUrl,
      String image,
      DecoratedString label,
      DecoratedString subText) {
    super(tappedUserParam, tappedUrl, image, label, subText);
  }

  @SuppressWarnings("unchecked")
  public static final class GsonTypeAdapter extends TypeAdapter<Item> {
    private final TypeAdapter<String> tappedUserParamAdapter;
    private final TypeAdapter<String> tappedUrlAdapter;
    private final TypeAdapter<String> imageAdapter;
    private final TypeAdapter<DecoratedString> labelAdapter;
    /**
     * label and subText share a type, so both adapters come from the same Gson lookup; separate
     * fields keep one adapter per property.
     */
    private final TypeAdapter<DecoratedString> subTextAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.tappedUserParamAdapter = gson.getAdapter(String.class);
      this.tappedUrlAdapter = gson.getAdapter(String.class);
      this.imageAdapter = gson.getAdapter(String.class);
      this.labelAdapter = gson.getAdapter(DecoratedString.class);
      this.subTextAdapter = gson.getAdapter(DecoratedString.class);
    }
    public void write(JsonWriter jsonWriter, Item object) throws IOException {
      jsonWriter.beginObject();
      // Unlike the four fields below, this key is written even when the value is null.
      jsonWriter.name("tappedUserParam");
      tappedUserParamAdapter.write(jsonWriter, object.tappedUserParam());
      // Example: an Item with tappedUserParam "p" and only image "i" set writes
      // {"tappedUserParam":"p","image":"i"}.
      if (object.tappedUrl() != null) {
        jsonWriter.name("tappedUrl");
        tappedUrlAdapter.write(jsonWriter, object.tappedUrl());
      }
      if (object.image() != null) {
        jsonWriter.name("image");
        imageAdapter.write(jsonWriter, object.image());
      }
      if (object.label() != null) {
        jsonWriter.name("label");
        labelAdapter.write(jsonWriter, object.label());
      }
      if (object.subText() != null) {
        jsonWriter.name("subText");
        subTextAdapter.write(jsonWriter, object.subText());
      }
      jsonWriter.endObject();
    }
    public Item read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String tappedUserParam = null;
      String tappedUrl = null;
      String image = null;
      DecoratedString label = null;
      DecoratedString subText = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key whose value is null is treated like an absent key, so {"label":null} yields label
        // null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "tappedUserParam": {
            tappedUserParam = tappedUserParamAdapter.read(jsonReader);
            break;
          }
          case "tappedUrl": {
            tappedUrl = tappedUrlAdapter.read(jsonReader);
            break;
          }
          case "image": {
            image = imageAdapter.read(jsonReader);
            break;
          }
          case "label": {
            label = labelAdapter.read(jsonReader);
            break;
          }
          case "subText": {
            subText = subTextAdapter.read(jsonReader);
            break;
          }
          // Without consuming the value, the next nextName() call would find a value where a name
          // is expected.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Item(tappedUserParam, tappedUrl, image, label, subText);
    }
  }
}
