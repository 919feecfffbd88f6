/*
 * Adds Gson JSON support for Button, with a GsonTypeAdapter that writes a Button as a JSON object
 * and reads one back into an AutoValue_Button. Writing always emits type and tappedUserParam and
 * emits the other four properties only when they are non-null. Reading accepts keys in any order,
 * skips unknown keys and null values, and leaves absent properties null. The constructor passes
 * its six arguments up unchanged.
 */
package net.nortavan.logpop;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Button extends $$AutoValue_Button {

  $AutoValue_Button(
      String type,
      String tappedUserParam,
      String tappedUrl,
      DecoratedString label,
      String backgroundColor,
      String image) {
    super(type, tappedUserParam, tappedUrl, label, backgroundColor, image);
  }

  /**
   * Looks up one adapter per property once, in the constructor, and reuses it for every read and
   * write. Five are String adapters, and label uses Gson's adapter for DecoratedString.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Button> {
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<String> tappedUserParamAdapter;
    private final TypeAdapter<String> tappedUrlAdapter;
    private final TypeAdapter<DecoratedString> labelAdapter;
    private final TypeAdapter<String> backgroundColorAdapter;
    private final TypeAdapter<String> imageAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.typeAdapter = gson.getAdapter(String.class);
      this.tappedUserParamAdapter = gson.getAdapter(String.class);
      this.tappedUrlAdapter = gson.getAdapter(String.class);
      this.labelAdapter = gson.getAdapter(DecoratedString.class);
      this.backgroundColorAdapter = gson.getAdapter(String.class);
      this.imageAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, Button object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("type");
      // type and tappedUserParam are written with no null check, unlike the four optional
      // properties below, whose names are left out entirely when their values are null.
      typeAdapter.write(jsonWriter, object.type());
      jsonWriter.name("tappedUserParam");
      tappedUserParamAdapter.write(jsonWriter, object.tappedUserParam());
      if (object.tappedUrl() != null) {
        jsonWriter.name("tappedUrl");
        tappedUrlAdapter.write(jsonWriter, object.tappedUrl());
      }
      if (object.label() != null) {
        jsonWriter.name("label");
        labelAdapter.write(jsonWriter, object.label());
      }
      if (object.backgroundColor() != null) {
        jsonWriter.name("backgroundColor");
        backgroundColorAdapter.write(jsonWriter, object.backgroundColor());
      }
      if (object.image() != null) {
        jsonWriter.name("image");
        imageAdapter.write(jsonWriter, object.image());
      }
      jsonWriter.endObject();
    }

    @Override
    public Button read(JsonReader jsonReader) throws java.io.IOException {
      jsonReader.beginObject();
      String type = null;
      String tappedUserParam = null;
      String tappedUrl = null;
      DecoratedString label = null;
      String backgroundColor = null;
      String image = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and ignored, so "label": null leaves label null just as a
        // missing key would. The check runs before the switch, so it applies to known and unknown
        // names alike.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // If a key appears more than once, the later value overwrites the earlier one.
        switch (_name) {
          case "type": {
            type = typeAdapter.read(jsonReader);
            break;
          }
          case "tappedUserParam": {
            tappedUserParam = tappedUserParamAdapter.read(jsonReader);
            break;
          }
          case "tappedUrl": {
            tappedUrl = tappedUrlAdapter.read(jsonReader);
            break;
          }
          case "label": {
            label = labelAdapter.read(jsonReader);
            break;
          }
          case "backgroundColor": {
            backgroundColor = backgroundColorAdapter.read(jsonReader);
            break;
          }
          case "image": {
            image = imageAdapter.read(jsonReader);
            break;
          }
          // The value of an unknown key is skipped, including any nested object or array, so extra
          // fields in the JSON do not break reading.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Any property still null here, including type and tappedUserParam when the JSON lacks them,
      // is passed on to AutoValue_Button as null.
      return new AutoValue_Button(
          type,
          tappedUserParam,
          tappedUrl,
          label,
          backgroundColor,
          image);
    }
  }

}
