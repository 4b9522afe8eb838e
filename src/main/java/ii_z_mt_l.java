// the running program's context
class ii_z_mt_l
{
	public ii_program_l program_n = new ii_program_l() ;
	public int form_x_desktop = 80 ;		// the desktop's size in form columns and lines
	public int form_y_desktop = 25 ;

	// puts s edited for the form into zz.s: null as "", trailing blanks dropped
	public boolean edit_b(ii_zz_l zz, String s)
	{
		zz.s = null == s ? "" : s.stripTrailing() ;
		return true ;
	}
}
