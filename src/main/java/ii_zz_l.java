// holds an edited string
class ii_zz_l
{
	public String s = "" ;
}
