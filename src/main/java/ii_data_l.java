// one entry of a program's form: its data area and its title
class ii_data_l
{
	public int filler = 0 ;			// blank columns after the data area
	public int length0 = 0 ;
	public int length1 = 0 ;
	public int line = 0 ;
	public int column = 0 ;
	public String title_s = "" ;
	public char mark1_c = ' ' ;		// 'K' key, '*' other
	public char mark2_c = ' ' ;		// 'N' not shown, 'O' output
}
