// one item to be painted on the form
class ii_paint_l
{
	public String s = "" ;
	public int line = 0 ;
	public int column = 0 ;
	public int length = 0 ;
	public String font_s = "" ;
	public java.awt.Font Font_n = null ;
	public java.awt.Color Brush_n = null ;
}
