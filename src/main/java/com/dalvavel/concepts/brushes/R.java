package com.dalvavel.concepts.brushes;

public final class R {
  private R() {}

  public static final class color {
    public static int brush_pack_brush_title_text = 2131099701;

    public static int brushes_gallery_blue = 2131099702;

    public static int brushes_gallery_divider = 2131099703;

    public static int brushes_gallery_gray = 2131099704;

    public static int brushes_gallery_pack_title_background = 2131099705;

    public static int brushes_gallery_price_banner_background = 2131099706;

    public static int brushes_gallery_price_banner_text = 2131099707;

    public static int brushes_gallery_purchased_banner_background = 2131099708;

    public static int brushes_gallery_subscribe_color = 2131099709;

    private color() {}
  }

  public static final class dimen {
    public static int brush_pack_brush_icon_size = 2131165288;

    public static int brush_pack_brush_text_margin = 2131165289;

    public static int brush_pack_brush_title_text = 2131165290;

    public static int brush_pack_brush_width = 2131165291;

    public static int brushes_gallery_brush_icon_padding = 2131165293;

    public static int brushes_gallery_divider_height = 2131165294;

    public static int brushes_gallery_heading_height = 2131165295;

    public static int brushes_gallery_heading_margin = 2131165296;

    public static int brushes_gallery_heading_text_size = 2131165297;

    public static int brushes_gallery_pack_description = 2131165298;

    public static int brushes_gallery_pack_description_margin_start = 2131165299;

    public static int brushes_gallery_pack_height = 2131165300;

    public static int brushes_gallery_pack_promo_width = 2131165301;

    public static int brushes_gallery_pack_title_height = 2131165302;

    public static int brushes_gallery_pack_title_margin_top = 2131165303;

    public static int brushes_gallery_pack_title_padding_start = 2131165304;

    public static int brushes_gallery_pack_title_text = 2131165305;

    public static int brushes_gallery_purchased_banner_height = 2131165306;

    public static int brushes_gallery_purchased_banner_padding_start = 2131165307;

    public static int brushes_gallery_purchased_banner_title_text = 2131165308;

    public static int brushes_gallery_subscribe_button_padding = 2131165309;

    public static int brushes_gallery_subscribe_button_text_size = 2131165310;

    private dimen() {}
  }

  public static final class drawable {
    public static int brush_pack_heading_fade = 2131230907;

    public static int brushes_gallery_brush_icon_background = 2131230908;

    public static int brushes_gallery_brush_icon_background_ripple = 2131230909;

    public static int brushes_gallery_brush_icon_background_selected = 2131230910;

    public static int brushes_gallery_brush_icon_background_state = 2131230911;

    public static int brushes_gallery_divider = 2131230912;

    public static int brushes_gallery_price_banner_background = 2131230913;

    public static int brushes_gallery_price_banner_background_ripple = 2131230914;

    public static int brushes_gallery_purchased_banner_background = 2131230915;

    public static int checkered_background = 2131230948;

    private drawable() {}
  }

  public static final class id {
        public static int packTitleView = 2131363471;
        public static int packDescriptionView = 2131363470;
    public static int brushIcon = 2131362002;

    public static int brushPreviewImage = 2131362004;

    public static int brushTitle = 2131362006;

    public static int brushesGalleryListView = 2131362007;

    public static int buttonsBarrier = 2131362015;

    public static int closeBtn = 2131362060;

    public static int description = 2131362135;

    public static int dialog_top_bar = 2131362153;

    public static int divider = 2131362172;

    public static int infoBtn = 2131362515;

    public static int noNetworkBanner = 2131362730;

    public static int packPromoImageView = 2131362806;

    public static int packTitle = 2131362807;

    public static int priceBanner = 2131363508;

    public static int purchasedBanner = 2131363510;

    public static int subscribeSaveButton = 2131363518;

    public static int tabBar = 2131363145;

    public static int title = 2131363201;

    public static int titleBackground = 2131363519;

    public static int titleText = 2131363204;

    public static int toolList = 2131363521;

    private id() {}
  }

  public static final class layout {
        public static int brushes_gallery_view = 2131558763;
    public static int brush_gallery_brush_title = 2131558442;

    public static int brush_gallery_pack = 2131558443;

    public static int brush_gallery_pack_title = 2131558444;

    public static int brush_pack_cell_brush = 2131558445;

    public static int brush_pack_cell_heading = 2131558446;

    public static int brushes_gallery_view_content = 2131558447;

    private layout() {}
  }

  public static final class string {
    public static int brush_market = 2132017372;

    public static int brushes = 2132017376;

    public static int my_brushes = 2132018312;

    public static int pro = 2132019315;

    public static int purchased = 2132018534;

    public static int subscribe_save = 2132019354;

    public static int subscribed = 2132018945;

    private string() {}
  }

  public static final class style {
    public static int brush_pack_brush_title = 2132084280;

    public static int brushes_gallery_heading_text = 2132084283;

    public static int brushes_gallery_pack_description = 2132084284;

    public static int brushes_gallery_pack_title = 2132084285;

    public static int brushes_gallery_price_banner = 2132084286;

    public static int brushes_gallery_purchased_banner = 2132084287;

    public static int brushes_gallery_subscribe_button = 2132084288;

    private style() {}
  }
}
