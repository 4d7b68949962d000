package ir.briroren.ranger;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int black=0x7f050021;

    public static int black_60op=0x7f050022;

    public static int black_80op=0x7f050023;

    public static int ic_launcher_background=0x7f050062;

    public static int purple_200=0x7f0502fb;

    public static int purple_500=0x7f0502fc;

    public static int purple_700=0x7f0502fd;

    public static int red=0x7f0502fe;

    public static int teal_200=0x7f05030b;

    public static int teal_700=0x7f05030c;

    public static int white=0x7f050311;
  }

  public static final class dimen {
    private dimen() {}

    public static int fab_margin=0x7f060090;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_launcher_background=0x7f070091;

    public static int ic_launcher_foreground=0x7f070092;

    public static int logo48=0x7f07009c;
  }

  public static final class id {
    private id() {}

    public static int FirstFragment=0x7f080005;

    public static int SecondFragment=0x7f08000d;

    public static int action_FirstFragment_to_SecondFragment=0x7f080035;

    public static int action_SecondFragment_to_FirstFragment=0x7f080036;

    public static int alarmMyWebView=0x7f08004b;

    public static int alarm_app_open=0x7f08004c;

    public static int alarm_close=0x7f08004d;

    public static int alarm_sender=0x7f08004e;

    public static int alarm_title=0x7f08004f;

    public static int alarm_type=0x7f080050;

    public static int myProgressBar=0x7f080140;

    public static int myWebView=0x7f080141;

    public static int nav_graph=0x7f080143;

    public static int warning_dialog_button_confirm=0x7f080207;

    public static int warning_dialog_message=0x7f080208;
  }

  public static final class layout {
    private layout() {}

    public static int alarm=0x7f0d001c;

    public static int home=0x7f0d002d;

    public static int warning_dialog=0x7f0d006d;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher=0x7f0f0000;

    public static int ic_launcher_background=0x7f0f0001;

    public static int ic_launcher_foreground=0x7f0f0002;

    public static int ic_launcher_round=0x7f0f0003;
  }

  public static final class navigation {
    private navigation() {}

    public static int nav_graph=0x7f100000;
  }

  public static final class raw {
    private raw() {}

    public static int alarm_01=0x7f120000;

    public static int barghcarmute=0x7f120001;

    public static int carzarbeh=0x7f120002;

    public static int helpme=0x7f120003;

    public static int movecar=0x7f120004;

    public static int opendoorcar=0x7f120005;

    public static int speedgm=0x7f120006;

    public static int supourtbatterylow=0x7f120007;

    public static int truncar=0x7f120008;
  }

  public static final class string {
    private string() {}

    public static int app_name=0x7f13001c;

    public static int first_fragment_label=0x7f13003a;

    public static int lorem_ipsum=0x7f130040;

    public static int next=0x7f1300e0;

    public static int previous=0x7f1300e9;

    public static int second_fragment_label=0x7f1300f0;
  }

  public static final class style {
    private style() {}

    public static int Base_Theme_Taksa=0x7f140078;

    public static int Theme_Taksa=0x7f140278;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules=0x7f160000;

    public static int data_extraction_rules=0x7f160001;

    public static int network_security_config=0x7f160002;
  }
}
