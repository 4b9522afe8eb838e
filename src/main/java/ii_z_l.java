import java.util.ArrayList ;

// the shared helpers and the form's font and colours
class ii_z_l
{
	public String font_s = "Monospaced" ;
	public java.awt.Font Font_n = new java.awt.Font(font_s, java.awt.Font.PLAIN, 12) ;
	public java.awt.Color [] Brush_nx = { java.awt.Color.WHITE, java.awt.Color.BLACK, java.awt.Color.BLUE } ;

	public Object get_n(ArrayList<?> a, int i)
	{
		return a.get(i) ;
	}

	public int count(ArrayList<?> a)
	{
		return a.size() ;
	}

	public boolean equal_b(String a, String b)
	{
		return null != a && a.equals(b) ;
	}

	// the columns s takes on the form, one a character
	public int form_length(String s)
	{
		return s.length() ;
	}

	public String pad_end_s(String s, int length, char c)
	{
		StringBuilder sb = new StringBuilder(s) ;
		while (sb.length() < length)
			sb.append(c) ;
		return sb.toString() ;
	}
}
