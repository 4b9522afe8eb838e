import java.util.ArrayList ;

// what is to be painted on the form, in call order
class ii_paint_list_l
{
	public ArrayList<ii_paint_l> paint_a = new ArrayList<ii_paint_l>() ;

	public void add_v(String s, int line, int column, int length, String font_s, java.awt.Font Font_n, java.awt.Color Brush_n, ii_z_l z, ii_z_mt_l mt)
	{
		ii_paint_l paint = new ii_paint_l() ;
		paint.s = s ;
		paint.line = line ;
		paint.column = column ;
		paint.length = length ;
		paint.font_s = font_s ;
		paint.Font_n = Font_n ;
		paint.Brush_n = Brush_n ;
		paint_a.add(paint) ;
	}
}
