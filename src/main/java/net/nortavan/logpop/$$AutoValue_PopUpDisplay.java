/*
 * Describes one pop-up as a type, a displayed-user parameter, a close-button flag and fourteen
 * optional content and styling properties, and pairs it with a Builder that collects them before
 * an instance is made. Values reach the constructor either directly or through the Builder. The
 * Builder's setters only store values, its copy constructor seeds it from an existing pop-up, and
 * its build checks the three required properties before passing all seventeen to
 * AutoValue_PopUpDisplay. toString, equals and hashCode cover the same seventeen properties in the
 * same order.
 */
package net.nortavan.logpop;

import android.support.annotation.Nullable;

import java.util.List;

abstract class $$AutoValue_PopUpDisplay extends PopUpDisplay {

  private final String type;
  private final String displayedUserParam;
  private final DecoratedString title;
  private final String image;
  private final Integer ratio;
  /**
   * Both lists, buttons and items, are held by reference; equals and hashCode read them at call
   * time, so changing a list through another reference changes this pop-up's equality and hash.
   */
  private final List<Button> buttons;
  private final String backgroundColor;
  private final String titleColor;
  private final DecoratedString body;
  private final String titleBackgroundColor;
  private final DecoratedString description;
  private final String descriptionBackgroundColor;
  private final String itemBackgroundColor;
  private final List<Item> items;
  private final String itemLayout;
  private final String separatorColor;
  /**
   * Boxed, so the Builder can use null to mean "not yet set"; the constructor still rejects null,
   * so a constructed pop-up always holds true or false here.
   */
  private final Boolean showCloseButton;

  /**
   * Only type, displayedUserParam and showCloseButton are checked, each throwing a
   * NullPointerException that names the property. Every other argument may be null and is stored
   * as given, and the lists are not copied.
   */
  $$AutoValue_PopUpDisplay(
      String type,
      String displayedUserParam,
      @Nullable DecoratedString title,
      @Nullable String image,
      @Nullable Integer ratio,
      @Nullable List<Button> buttons,
      @Nullable String backgroundColor,
      @Nullable String titleColor,
      @Nullable DecoratedString body,
      @Nullable String titleBackgroundColor,
      @Nullable DecoratedString description,
      @Nullable String descriptionBackgroundColor,
      @Nullable String itemBackgroundColor,
      @Nullable List<Item> items,
      @Nullable String itemLayout,
      @Nullable String separatorColor,
      Boolean showCloseButton) {
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (displayedUserParam == null) {
      throw new NullPointerException("Null displayedUserParam");
    }
    this.displayedUserParam = displayedUserParam;
    this.title = title;
    this.image = image;
    this.ratio = ratio;
    this.buttons = buttons;
    this.backgroundColor = backgroundColor;
    this.titleColor = titleColor;
    this.body = body;
    this.titleBackgroundColor = titleBackgroundColor;
    this.description = description;
    this.descriptionBackgroundColor = descriptionBackgroundColor;
    this.itemBackgroundColor = itemBackgroundColor;
    this.items = items;
    this.itemLayout = itemLayout;
    this.separatorColor = separatorColor;
    // showCloseButton is checked last, after the optional fields are assigned, so when several
    // required arguments are null the exception names type or displayedUserParam first.
    if (showCloseButton == null) {
      throw new NullPointerException("Null showCloseButton");
    }
    this.showCloseButton = showCloseButton;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public String displayedUserParam() {
    return displayedUserParam;
  }

  @Nullable
  @Override
  public DecoratedString title() {
    return title;
  }

  @Nullable
  @Override
  public String image() {
    return image;
  }

  @Nullable
  @Override
  public Integer ratio() {
    return ratio;
  }

  @Nullable
  @Override
  public List<Button> buttons() {
    return buttons;
  }

  @Nullable
  @Override
  public String backgroundColor() {
    return backgroundColor;
  }

  @Nullable
  @Override
  public String titleColor() {
    return titleColor;
  }

  @Nullable
  @Override
  public DecoratedString body() {
    return body;
  }

  @Nullable
  @Override
  public String titleBackgroundColor() {
    return titleBackgroundColor;
  }

  @Nullable
  @Override
  public DecoratedString description() {
    return description;
  }

  @Nullable
  @Override
  public String descriptionBackgroundColor() {
    return descriptionBackgroundColor;
  }

  @Nullable
  @Override
  public String itemBackgroundColor() {
    return itemBackgroundColor;
  }

  @Nullable
  @Override
  public List<Item> items() {
    return items;
  }

  @Nullable
  @Override
  public String itemLayout() {
    return itemLayout;
  }

  @Nullable
  @Override
  public String separatorColor() {
    return separatorColor;
  }

  /**
   * Never null on an instance of this class, because the constructor rejects null.
   */
  @Override
  public Boolean showCloseButton() {
    return showCloseButton;
  }

  /**
   * Null optional properties print as the word null instead of being left out, so the text always
   * lists all seventeen names in field order.
   */
  @Override
  public String toString() {
    return "PopUpDisplay{"
        + "type=" + type + ", "
        + "displayedUserParam=" + displayedUserParam + ", "
        + "title=" + title + ", "
        + "image=" + image + ", "
        + "ratio=" + ratio + ", "
        + "buttons=" + buttons + ", "
        + "backgroundColor=" + backgroundColor + ", "
        + "titleColor=" + titleColor + ", "
        + "body=" + body + ", "
        + "titleBackgroundColor=" + titleBackgroundColor + ", "
        + "description=" + description + ", "
        + "descriptionBackgroundColor=" + descriptionBackgroundColor + ", "
        + "itemBackgroundColor=" + itemBackgroundColor + ", "
        + "items=" + items + ", "
        + "itemLayout=" + itemLayout + ", "
        + "separatorColor=" + separatorColor + ", "
        + "showCloseButton=" + showCloseButton
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PopUpDisplay) {
      PopUpDisplay that = (PopUpDisplay) o;
      // The three required properties are compared directly. Each optional property matches only
      // when both sides are null or both are equal, and the lists compare element by element in
      // order through List.equals.
      return (this.type.equals(that.type()))
           && (this.displayedUserParam.equals(that.displayedUserParam()))
           && ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
           && ((this.image == null) ? (that.image() == null) : this.image.equals(that.image()))
           && ((this.ratio == null) ? (that.ratio() == null) : this.ratio.equals(that.ratio()))
           && ((this.buttons == null) ? (that.buttons() == null) : this.buttons.equals(that.buttons()))
           && ((this.backgroundColor == null) ? (that.backgroundColor() == null) : this.backgroundColor.equals(that.backgroundColor()))
           && ((this.titleColor == null) ? (that.titleColor() == null) : this.titleColor.equals(that.titleColor()))
           && ((this.body == null) ? (that.body() == null) : this.body.equals(that.body()))
           && ((this.titleBackgroundColor == null) ? (that.titleBackgroundColor() == null) : this.titleBackgroundColor.equals(that.titleBackgroundColor()))
           && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
           && ((this.descriptionBackgroundColor == null) ? (that.descriptionBackgroundColor() == null) : this.descriptionBackgroundColor.equals(that.descriptionBackgroundColor()))
           && ((this.itemBackgroundColor == null) ? (that.itemBackgroundColor() == null) : this.itemBackgroundColor.equals(that.itemBackgroundColor()))
           && ((this.items == null) ? (that.items() == null) : this.items.equals(that.items()))
           && ((this.itemLayout == null) ? (that.itemLayout() == null) : this.itemLayout.equals(that.itemLayout()))
           && ((this.separatorColor == null) ? (that.separatorColor() == null) : this.separatorColor.equals(that.separatorColor()))
           && (this.showCloseButton.equals(that.showCloseButton()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR chain as the other value types, and a null
    // optional property adds 0. A pop-up whose fourteen optional properties are all null still
    // hashes differently when only type or displayedUserParam changes.
    int h = 1;
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.displayedUserParam.hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : this.title.hashCode();
    h *= 1000003;
    h ^= (image == null) ? 0 : this.image.hashCode();
    h *= 1000003;
    h ^= (ratio == null) ? 0 : this.ratio.hashCode();
    h *= 1000003;
    h ^= (buttons == null) ? 0 : this.buttons.hashCode();
    h *= 1000003;
    h ^= (backgroundColor == null) ? 0 : this.backgroundColor.hashCode();
    h *= 1000003;
    h ^= (titleColor == null) ? 0 : this.titleColor.hashCode();
    h *= 1000003;
    h ^= (body == null) ? 0 : this.body.hashCode();
    h *= 1000003;
    h ^= (titleBackgroundColor == null) ? 0 : this.titleBackgroundColor.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : this.description.hashCode();
    h *= 1000003;
    h ^= (descriptionBackgroundColor == null) ? 0 : this.descriptionBackgroundColor.hashCode();
    h *= 1000003;
    h ^= (itemBackgroundColor == null) ? 0 : this.itemBackgroundColor.hashCode();
    h *= 1000003;
    h ^= (items == null) ? 0 : this.items.hashCode();
    h *= 1000003;
    h ^= (itemLayout == null) ? 0 : this.itemLayout.hashCode();
    h *= 1000003;
    h ^= (separatorColor == null) ? 0 : this.separatorColor.hashCode();
    h *= 1000003;
    // The Boolean's own hash adds 1231 for true and 1237 for false.
    h ^= this.showCloseButton.hashCode();
    return h;
  }

  /**
   * Mutable collector for the seventeen properties. Nothing is validated until build, so a Builder
   * may sit in any partial state. build does not clear the fields, so calling it twice yields two
   * equal pop-ups that share the same list references.
   */
  static final class Builder extends PopUpDisplay.Builder {
    private String type;
    private String displayedUserParam;
    private DecoratedString title;
    private String image;
    private Integer ratio;
    private List<Button> buttons;
    private String backgroundColor;
    private String titleColor;
    private DecoratedString body;
    private String titleBackgroundColor;
    private DecoratedString description;
    private String descriptionBackgroundColor;
    private String itemBackgroundColor;
    private List<Item> items;
    private String itemLayout;
    private String separatorColor;
    private Boolean showCloseButton;
    /**
     * Starts with every property null, so type, displayedUserParam and showCloseButton must be set
     * before build succeeds.
     */
    Builder() {
    }
    /**
     * Copies all seventeen properties from an existing pop-up, so a variant can be built by
     * changing only some of them; the lists are shared by reference with the source, not
     * duplicated.
     */
    Builder(PopUpDisplay source) {
      this.type = source.type();
      this.displayedUserParam = source.displayedUserParam();
      this.title = source.title();
      this.image = source.image();
      this.ratio = source.ratio();
      this.buttons = source.buttons();
      this.backgroundColor = source.backgroundColor();
      this.titleColor = source.titleColor();
      this.body = source.body();
      this.titleBackgroundColor = source.titleBackgroundColor();
      this.description = source.description();
      this.descriptionBackgroundColor = source.descriptionBackgroundColor();
      this.itemBackgroundColor = source.itemBackgroundColor();
      this.items = source.items();
      this.itemLayout = source.itemLayout();
      this.separatorColor = source.separatorColor();
      this.showCloseButton = source.showCloseButton();
    }
    /**
     * Each setter only stores the value and returns this for chaining. Passing null to a required
     * property is accepted here and is reported only when build runs.
     */
    @Override
    public PopUpDisplay.Builder type(String type) {
      this.type = type;
      return this;
    }
    @Override
    public PopUpDisplay.Builder displayedUserParam(String displayedUserParam) {
      this.displayedUserParam = displayedUserParam;
      return this;
    }
    @Override
    public PopUpDisplay.Builder title(@Nullable DecoratedString title) {
      this.title = title;
      return this;
    }
    @Override
    public PopUpDisplay.Builder image(@Nullable String image) {
      this.image = image;
      return this;
    }
    @Override
    public PopUpDisplay.Builder ratio(@Nullable Integer ratio) {
      this.ratio = ratio;
      return this;
    }
    @Override
    public PopUpDisplay.Builder buttons(@Nullable List<Button> buttons) {
      this.buttons = buttons;
      return this;
    }
    @Override
    public PopUpDisplay.Builder backgroundColor(@Nullable String backgroundColor) {
      this.backgroundColor = backgroundColor;
      return this;
    }
    @Override
    public PopUpDisplay.Builder titleColor(@Nullable String titleColor) {
      this.titleColor = titleColor;
      return this;
    }
    @Override
    public PopUpDisplay.Builder body(@Nullable DecoratedString body) {
      this.body = body;
      return this;
    }
    @Override
    public PopUpDisplay.Builder titleBackgroundColor(@Nullable String titleBackgroundColor) {
      this.titleBackgroundColor = titleBackgroundColor;
      return this;
    }
    @Override
    public PopUpDisplay.Builder description(@Nullable DecoratedString description) {
      this.description = description;
      return this;
    }
    @Override
    public PopUpDisplay.Builder descriptionBackgroundColor(@Nullable String descriptionBackgroundColor) {
      this.descriptionBackgroundColor = descriptionBackgroundColor;
      return this;
    }
    @Override
    public PopUpDisplay.Builder itemBackgroundColor(@Nullable String itemBackgroundColor) {
      this.itemBackgroundColor = itemBackgroundColor;
      return this;
    }
    @Override
    public PopUpDisplay.Builder items(@Nullable List<Item> items) {
      this.items = items;
      return this;
    }
    @Override
    public PopUpDisplay.Builder itemLayout(@Nullable String itemLayout) {
      this.itemLayout = itemLayout;
      return this;
    }
    @Override
    public PopUpDisplay.Builder separatorColor(@Nullable String separatorColor) {
      this.separatorColor = separatorColor;
      return this;
    }
    /**
     * Passing null puts the flag back to unset, and build then lists showCloseButton as missing.
     */
    @Override
    public PopUpDisplay.Builder showCloseButton(Boolean showCloseButton) {
      this.showCloseButton = showCloseButton;
      return this;
    }
    /**
     * Collects the name of every missing required property before failing, so a single exception
     * reports all of them. For example, with only displayedUserParam set, missing becomes " type
     * showCloseButton" and the message reads "Missing required properties: type showCloseButton".
     */
    @Override
    public PopUpDisplay build() {
      String missing = "";
      if (this.type == null) {
        missing += " type";
      }
      if (this.displayedUserParam == null) {
        missing += " displayedUserParam";
      }
      if (this.showCloseButton == null) {
        missing += " showCloseButton";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The arguments must follow the constructor's parameter order exactly. Swapping two String
      // ones, such as the colours, would still compile but would store the values under the wrong
      // properties.
      return new AutoValue_PopUpDisplay(
          this.type,
          this.displayedUserParam,
          this.title,
          this.image,
          this.ratio,
          this.buttons,
          this.backgroundColor,
          this.titleColor,
          this.body,
          this.titleBackgroundColor,
          this.description,
          this.descriptionBackgroundColor,
          this.itemBackgroundColor,
          this.items,
          this.itemLayout,
          this.separatorColor,
          this.showCloseButton);
    }
  }

}
