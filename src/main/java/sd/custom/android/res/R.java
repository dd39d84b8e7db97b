package sd.custom.android.res;

public final class R {
  private R() {}

  public static final class style {
    private style() {}
    public static final int SplashStyle = 2131951915;
  }

  public static final class drawable {
    private drawable() {}
    public static final int background = 2131230862;
    public static final int background_color = 2131230863;
    public static final int splash = 2131231489;
    public static final int splash_background = 2131231490;
  }

  public static final class color {
    private color() {}
    public static final int bg_color = 2131099702;
  }
}
