/*
 * Converts PopUpDisplay values to and from JSON objects with Gson, and passes the seventeen
 * display properties up the constructor chain. GsonTypeAdapter asks the Gson instance for one
 * delegate adapter per property when it is built. write emits the properties in a fixed order, and
 * read accepts them in any order, collecting them into locals before constructing an
 * AutoValue_PopUpDisplay. Nested DecoratedString values and the Button and Item lists are handled
 * by whatever adapters that Gson instance resolves, so their JSON shape depends on how the Gson
 * instance is configured.
 */
package net.nortavan.logpop;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_PopUpDisplay extends $$AutoValue_PopUpDisplay {

  /**
   * Forwards all seventeen values unchanged and in the same positional order. The superclass
   * constructor must list its parameters in exactly this order, because swapping two String
   * arguments would still compile.
   */
  $AutoValue_PopUpDisplay(
      String type,
      String displayedUserParam,
      DecoratedString title,
      String image,
      Integer ratio,
      List<Button> buttons,
      String backgroundColor,
      String titleColor,
      DecoratedString body,
      String titleBackgroundColor,
      DecoratedString description,
      String descriptionBackgroundColor,
      String itemBackgroundColor,
      List<Item> items,
      String itemLayout,
      String separatorColor,
      Boolean showCloseButton) {
    super(type, displayedUserParam, title, image, ratio, buttons, backgroundColor, titleColor,
        body, titleBackgroundColor, description, descriptionBackgroundColor, itemBackgroundColor,
        items, itemLayout, separatorColor, showCloseButton);
  }

  /**
   * One instance serves any number of reads and writes, since its only state is the final delegate
   * fields set in the constructor.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<PopUpDisplay> {
    /**
     * Each field holds the delegate Gson returns for that property's declared type. Several fields
     * hold a String or DecoratedString adapter, but each is fetched separately, so each property
     * keeps its own delegate.
     */
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<String> displayedUserParamAdapter;
    private final TypeAdapter<DecoratedString> titleAdapter;
    private final TypeAdapter<String> imageAdapter;
    private final TypeAdapter<Integer> ratioAdapter;
    private final TypeAdapter<List<Button>> buttonsAdapter;
    private final TypeAdapter<String> backgroundColorAdapter;
    private final TypeAdapter<String> titleColorAdapter;
    private final TypeAdapter<DecoratedString> bodyAdapter;
    private final TypeAdapter<String> titleBackgroundColorAdapter;
    private final TypeAdapter<DecoratedString> descriptionAdapter;
    private final TypeAdapter<String> descriptionBackgroundColorAdapter;
    private final TypeAdapter<String> itemBackgroundColorAdapter;
    private final TypeAdapter<List<Item>> itemsAdapter;
    private final TypeAdapter<String> itemLayoutAdapter;
    private final TypeAdapter<String> separatorColorAdapter;
    private final TypeAdapter<Boolean> showCloseButtonAdapter;

    /**
     * All delegates are resolved here, up front, so write and read do no adapter lookups per call.
     */
    public GsonTypeAdapter(Gson gson) {
      this.typeAdapter = gson.getAdapter(String.class);
      this.displayedUserParamAdapter = gson.getAdapter(String.class);
      this.titleAdapter = gson.getAdapter(DecoratedString.class);
      this.imageAdapter = gson.getAdapter(String.class);
      this.ratioAdapter = gson.getAdapter(Integer.class);
      // The anonymous TypeToken subclass keeps the Button element type that a plain class literal
      // would lose to erasure. Without it, list elements would not be read as Button.
      this.buttonsAdapter = gson.getAdapter(new TypeToken<List<Button>>() {});
      this.backgroundColorAdapter = gson.getAdapter(String.class);
      this.titleColorAdapter = gson.getAdapter(String.class);
      this.bodyAdapter = gson.getAdapter(DecoratedString.class);
      this.titleBackgroundColorAdapter = gson.getAdapter(String.class);
      this.descriptionAdapter = gson.getAdapter(DecoratedString.class);
      this.descriptionBackgroundColorAdapter = gson.getAdapter(String.class);
      this.itemBackgroundColorAdapter = gson.getAdapter(String.class);
      this.itemsAdapter = gson.getAdapter(new TypeToken<List<Item>>() {});
      this.itemLayoutAdapter = gson.getAdapter(String.class);
      this.separatorColorAdapter = gson.getAdapter(String.class);
      this.showCloseButtonAdapter = gson.getAdapter(Boolean.class);
    }

    /**
     * Three keys are always named: type, displayedUserParam and showCloseButton. Their values go
     * through the delegate even when they are null, so whether a null appears in the output is up
     * to the JsonWriter's null setting.
     */
    @Override
    public void write(JsonWriter jsonWriter, PopUpDisplay object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.type());
      jsonWriter.name("displayedUserParam");
      displayedUserParamAdapter.write(jsonWriter, object.displayedUserParam());
      // Each of the remaining fourteen properties is left out entirely when it is null. A display
      // with only the three fixed keys set therefore writes just
      // {"type":…,"displayedUserParam":…,"showCloseButton":…}.
      if (object.title() != null) {
        jsonWriter.name("title");
        titleAdapter.write(jsonWriter, object.title());
      }
      if (object.image() != null) {
        jsonWriter.name("image");
        imageAdapter.write(jsonWriter, object.image());
      }
      if (object.ratio() != null) {
        jsonWriter.name("ratio");
        ratioAdapter.write(jsonWriter, object.ratio());
      }
      if (object.buttons() != null) {
        jsonWriter.name("buttons");
        buttonsAdapter.write(jsonWriter, object.buttons());
      }
      if (object.backgroundColor() != null) {
        jsonWriter.name("backgroundColor");
        backgroundColorAdapter.write(jsonWriter, object.backgroundColor());
      }
      if (object.titleColor() != null) {
        jsonWriter.name("titleColor");
        titleColorAdapter.write(jsonWriter, object.titleColor());
      }
      if (object.body() != null) {
        jsonWriter.name("body");
        bodyAdapter.write(jsonWriter, object.body());
      }
      if (object.titleBackgroundColor() != null) {
        jsonWriter.name("titleBackgroundColor");
        titleBackgroundColorAdapter.write(jsonWriter, object.titleBackgroundColor());
      }
      if (object.description() != null) {
        jsonWriter.name("description");
        descriptionAdapter.write(jsonWriter, object.description());
      }
      if (object.descriptionBackgroundColor() != null) {
        jsonWriter.name("descriptionBackgroundColor");
        descriptionBackgroundColorAdapter.write(jsonWriter, object.descriptionBackgroundColor());
      }
      if (object.itemBackgroundColor() != null) {
        jsonWriter.name("itemBackgroundColor");
        itemBackgroundColorAdapter.write(jsonWriter, object.itemBackgroundColor());
      }
      if (object.items() != null) {
        jsonWriter.name("items");
        itemsAdapter.write(jsonWriter, object.items());
      }
      if (object.itemLayout() != null) {
        jsonWriter.name("itemLayout");
        itemLayoutAdapter.write(jsonWriter, object.itemLayout());
      }
      if (object.separatorColor() != null) {
        jsonWriter.name("separatorColor");
        separatorColorAdapter.write(jsonWriter, object.separatorColor());
      }
      // showCloseButton is written last, after the optional block, which keeps the output key
      // order stable for any given set of non-null properties.
      jsonWriter.name("showCloseButton");
      showCloseButtonAdapter.write(jsonWriter, object.showCloseButton());
      jsonWriter.endObject();
    }

    /**
     * The reader must be positioned at the start of an object, or beginObject throws.
     */
    @Override
    public PopUpDisplay read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // Every local starts out null, so any key missing from the input reaches the constructor as
      // null.
      String type = null;
      String displayedUserParam = null;
      DecoratedString title = null;
      String image = null;
      Integer ratio = null;
      List<Button> buttons = null;
      String backgroundColor = null;
      String titleColor = null;
      DecoratedString body = null;
      String titleBackgroundColor = null;
      DecoratedString description = null;
      String descriptionBackgroundColor = null;
      String itemBackgroundColor = null;
      List<Item> items = null;
      String itemLayout = null;
      String separatorColor = null;
      Boolean showCloseButton = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null is consumed and otherwise ignored. For example, "title":null
        // leaves title null, exactly as if the key were absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // If the same key appears twice, the later value overwrites the earlier one.
        switch (_name) {
          case "type": {
            type = typeAdapter.read(jsonReader);
            break;
          }
          case "displayedUserParam": {
            displayedUserParam = displayedUserParamAdapter.read(jsonReader);
            break;
          }
          case "title": {
            title = titleAdapter.read(jsonReader);
            break;
          }
          case "image": {
            image = imageAdapter.read(jsonReader);
            break;
          }
          case "ratio": {
            ratio = ratioAdapter.read(jsonReader);
            break;
          }
          case "buttons": {
            buttons = buttonsAdapter.read(jsonReader);
            break;
          }
          case "backgroundColor": {
            backgroundColor = backgroundColorAdapter.read(jsonReader);
            break;
          }
          case "titleColor": {
            titleColor = titleColorAdapter.read(jsonReader);
            break;
          }
          case "body": {
            body = bodyAdapter.read(jsonReader);
            break;
          }
          case "titleBackgroundColor": {
            titleBackgroundColor = titleBackgroundColorAdapter.read(jsonReader);
            break;
          }
          case "description": {
            description = descriptionAdapter.read(jsonReader);
            break;
          }
          case "descriptionBackgroundColor": {
            descriptionBackgroundColor = descriptionBackgroundColorAdapter.read(jsonReader);
            break;
          }
          case "itemBackgroundColor": {
            itemBackgroundColor = itemBackgroundColorAdapter.read(jsonReader);
            break;
          }
          case "items": {
            items = itemsAdapter.read(jsonReader);
            break;
          }
          case "itemLayout": {
            itemLayout = itemLayoutAdapter.read(jsonReader);
            break;
          }
          case "separatorColor": {
            separatorColor = separatorColorAdapter.read(jsonReader);
            break;
          }
          case "showCloseButton": {
            showCloseButton = showCloseButtonAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped along with their whole value, including any nested objects or
          // arrays, so the reader stays aligned on the next name.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      // Consumes the closing brace so that a caller, such as a list adapter, resumes at the next
      // element.
      jsonReader.endObject();
      // Builds the result from whatever was collected, with null for every absent or null key.
      return new AutoValue_PopUpDisplay(
          type,
          displayedUserParam,
          title,
          image,
          ratio,
          buttons,
          backgroundColor,
          titleColor,
          body,
          titleBackgroundColor,
          description,
          descriptionBackgroundColor,
          itemBackgroundColor,
          items,
          itemLayout,
          separatorColor,
          showCloseButton);
    }
  }
}
