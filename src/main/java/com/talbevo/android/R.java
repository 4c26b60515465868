package com.talbevo.android;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int ic_launcher_background = 0x7f020004;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f080000;

    public static int ic_launcher_fg = 0x7f080001;
  }

  public static final class string {
    private string() {}

    public static int app_name = 0x7f090001;

    public static int coach_tools_protest_tab_label = 0x7f090002;

    public static int coach_tools_report_tab_label = 0x7f090003;
  }

  public static final class style {
    private style() {}

    public static int Theme_TalbeVo = 0x7f0a000a;
  }
}
