import java.util.ArrayList ;

// the program whose form is laid out: a new one is an 80 x 25 form with no header lines
class ii_program_l
{
	public ArrayList<ii_data_l> data_a = new ArrayList<ii_data_l>() ;	// entry 0 is the message column
	public String program_s = "" ;			// INPUT, OUTPUT, NOT or another kind
	public int [] CONTROL_IX = new int[26] ;
	public ii_paint_list_l paint_list_n = new ii_paint_list_l() ;
	public boolean sw_resize_b = false ;

	public int click_set_top = -1 ;			// -1: no header
	public int click_set_bottom = -1 ;
	public int click_data_top = 0 ;
	public int click_data_bottom = 0 ;
	public int form_x_max = 80 ;
	public int form_y_max = 25 ;
	public int form_right_max = 80 ;		// the form's last column
	public int form_column_offset = 0 ;
	public int column_max = 0 ;
	public int column_offset = 0 ;
	public int column_occurs = 0 ;
	public int line_default = 0 ;
	public int line_occurs = 0 ;
	public int line_start = 0 ;
	public int line_max = 0 ;
	public int line_offset = 0 ;
	public int begin_line = 0 ;
	public int sw_x_scroll = 0 ;
	public int sw_y_scroll = 0 ;
	public int scroll_x_line_top = 25 ;
	public int scroll_y_line_top = 0 ;
	public int scroll_cnt_start = 0 ;
	public int scroll_cnt_max = 0 ;
	public int y_largechange = 0 ;
	public int y_maximum = 0 ;
}
