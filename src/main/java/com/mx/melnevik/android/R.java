package com.mx.melnevik.android;

public final class R {
    private R() {}

    public static final class array {
        public static int nav_options = 2130903040;

        private array() {}
    }

    public static final class color {
        public static int button_color_pressed = 2131099691;
        public static int fondo_actionbar_azul = 2131099720;
        public static int fondo_actionbar_negro = 2131099721;
        public static int list_background = 2131099726;
        public static int list_background_pressed = 2131099727;
        public static int list_divider = 2131099728;
        public static int list_item_title = 2131099729;
        public static int lista_pressed = 2131099730;
        public static int pull_header = 2131099754;
        public static int pull_header_video = 2131099755;
        public static int pull_subheader = 2131099756;
        public static int pull_subheader_video = 2131099757;

        private color() {}
    }

    public static final class drawable {
        public static int back = 2131230801;
        public static int button = 2131230810;
        public static int button_normal = 2131230811;
        public static int button_pressed = 2131230812;
        public static int compartir = 2131230832;
        public static int ic_action_nav_primary_icon = 2131230837;
        public static int ic_action_nav_primary_icon2 = 2131230838;
        public static int ic_action_navigation_previous_item = 2131230839;
        public static int ic_av_pause = 2131230840;
        public static int ic_av_play = 2131230841;
        public static int ic_av_play2 = 2131230842;
        public static int ic_av_play_over_video = 2131230843;
        public static int ic_av_play_over_video_grande = 2131230844;
        public static int ic_launcher = 2131230845;
        public static int ic_navigation_next_item = 2131230846;
        public static int ic_navigation_previous_item = 2131230847;
        public static int ic_pause = 2131230848;
        public static int ic_play = 2131230849;
        public static int ic_share_white_3x = 2131230850;
        public static int ic_social_share = 2131230851;
        public static int lista = 2131230855;
        public static int lista_normal = 2131230856;
        public static int lista_pressed = 2131230857;
        public static int logo_blue = 2131230858;
        public static int logoazul = 2131230859;
        public static int menu = 2131230860;
        public static int menu_normal = 2131230861;
        public static int menu_pressed = 2131230862;
        public static int nav_icon_blue = 2131230863;
        public static int nav_icon_white = 2131230864;
        public static int orp = 2131230877;
        public static int pantalla = 2131230878;
        public static int pause_muzic = 2131230879;
        public static int play_button = 2131230880;
        public static int play_muzic = 2131230881;
        public static int splashscreen = 2131230896;
        public static int xeu_final = 2131230933;

        private drawable() {}
    }

    public static final class font {
        public static int montserrat = 2131296256;
        public static int montserrat_bold = 2131296257;
        public static int montserrat_regular = 2131296258;

        private font() {}
    }

    public static final class id {
        public static int BotonClima = 2131361793;
        public static int BotonCompartir = 2131361794;
        public static int ButtonPlayPause = 2131361795;
        public static int ImageView01 = 2131361798;
        public static int ImageView02 = 2131361799;
        public static int Programacion_header = 2131361801;
        public static int Programacion_hora = 2131361802;
        public static int Programacion_programa = 2131361803;
        public static int adView = 2131361859;
        public static int adViewTop = 2131361860;
        public static int buttonPlayPauseNoticia = 2131361880;
        public static int contenido_publicidad = 2131361893;
        public static int contenido_publicidad1 = 2131361894;
        public static int contenido_publicidad2 = 2131361895;
        public static int content_frame = 2131361898;
        public static int drawer_layout = 2131361909;
        public static int icono_actionbar = 2131361932;
        public static int icono_nav = 2131361933;
        public static int imageView = 2131361936;
        public static int imagenView = 2131361937;
        public static int img_slideshow_layout = 2131361938;
        public static int indicator = 2131361939;
        public static int layout1 = 2131361943;
        public static int layout2 = 2131361944;
        public static int layout3 = 2131361945;
        public static int layout4 = 2131361946;
        public static int layout_programacion = 2131361947;
        public static int left_drawer = 2131361949;
        public static int listTextView = 2131361954;
        public static int lista = 2131361956;
        public static int lista_secciones = 2131361957;
        public static int progressBar1 = 2131361976;
        public static int reproducir_audio = 2131361992;
        public static int scrollpulltorefresh = 2131362001;
        public static int textView = 2131362049;
        public static int textView1 = 2131362050;
        public static int textView2 = 2131362051;
        public static int titulo_actionbar = 2131362056;
        public static int txtCiudad = 2131362060;
        public static int txtFecha = 2131362061;
        public static int txtFechaAutor = 2131362062;
        public static int txtGrados = 2131362063;
        public static int txtImagen = 2131362064;
        public static int txtProgramaActual = 2131362065;
        public static int txtSeccion = 2131362066;
        public static int txtTexto = 2131362067;
        public static int txtTitulo = 2131362068;
        public static int txtVideoComentarios = 2131362069;
        public static int txtVideoTitulo = 2131362070;
        public static int viewPager = 2131362076;
        public static int webView = 2131362082;
        public static int webview = 2131362083;
        public static int youtube_view = 2131362087;

        private id() {}
    }

    public static final class layout {
        public static int acercade = 2131558428;
        public static int blogueros = 2131558430;
        public static int blogueros_detalle = 2131558431;
        public static int blogueros_detalle_completo = 2131558432;
        public static int custom_actionbar_black = 2131558435;
        public static int custom_actionbar_blue = 2131558436;
        public static int custom_actionbar_blue_atras = 2131558437;
        public static int custom_actionbar_blue_sin_nada = 2131558438;
        public static int imagen_fullscreen = 2131558440;
        public static int item_adapter_blogueros = 2131558441;
        public static int item_adapter_blogueros_detalle = 2131558442;
        public static int item_adapter_menu = 2131558443;
        public static int item_adapter_nota = 2131558444;
        public static int item_adapter_nota_seccion_comun = 2131558445;
        public static int item_adapter_podcast = 2131558446;
        public static int item_adapter_podcast_detalle = 2131558447;
        public static int item_adapter_portada = 2131558448;
        public static int item_adapter_portada_videos = 2131558449;
        public static int item_adapter_programacion_header = 2131558450;
        public static int item_adapter_programacion_seccion = 2131558451;
        public static int item_adapter_publicidad = 2131558452;
        public static int item_adapter_videos = 2131558453;
        public static int main = 2131558454;
        public static int nota_completa = 2131558455;
        public static int noticias = 2131558456;
        public static int notificacion_push_recibida = 2131558457;
        public static int podcast = 2131558473;
        public static int podcast_detalle = 2131558474;
        public static int podcast_detalle_completo = 2131558475;
        public static int programacion = 2131558476;
        public static int seccion_comun = 2131558482;
        public static int splashscreen = 2131558486;
        public static int video_completo = 2131558496;
        public static int videos = 2131558497;

        private layout() {}
    }

    public static final class string {
        public static int app_name = 2131820572;
        public static int audio_mensaje = 2131820573;
        public static int audio_titulo = 2131820574;
        public static int close_drawer = 2131820575;
        public static int default_web_client_id = 2131820595;
        public static int error_cargar_contenido = 2131820596;
        public static int firebase_database_url = 2131820601;
        public static int gcm_defaultSenderId = 2131820602;
        public static int google_api_key = 2131820603;
        public static int google_app_id = 2131820604;
        public static int google_crash_reporting_api_key = 2131820605;
        public static int google_storage_bucket = 2131820606;
        public static int nav_title = 2131820610;
        public static int open_drawer = 2131820618;
        public static int progress_dialog_cargando = 2131820619;
        public static int progress_dialog_iniciando = 2131820620;
        public static int project_id = 2131820621;

        private string() {}
    }

    public static final class style {
        public static int AppTheme = 2131886085;
        public static int AppThemeBlack = 2131886086;
        public static int ToolbarStyle = 2131886375;

        private style() {}
    }
}
