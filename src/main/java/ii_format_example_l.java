// Lays out one program's form from the arguments and prints it:
//   java ii_format_example_l KIND [TITLE:LENGTH[:MARKS]] ... [+N] ... [desktop=COLSxLINES]
class ii_format_example_l
{
	public static void main(String[] args)
	{
		// With no arguments the usage line is printed and main returns before program_n reads
		// args[0], which would throw on an empty array.
		if (0 == args.length)
		{
			System.out.println("usage: ii_format_example_l INPUT|OUTPUT|NOT|KIND [TITLE:LENGTH[:MARKS]] ... [+N] ... [desktop=COLSxLINES]") ;
			return ;
		}
		ii_z_l z = new ii_z_l() ;
		ii_z_mt_l mt = program_n(args) ;
		// program_n only fills the context; format then lays it out, filling the paint list, the
		// entries' places and the program's counters, and its return code is printed last.
		int rc = ii_format_l.format(z, mt) ;

		// the paint list drawn as the form's text
		ii_program_l program = mt.program_n ;
		int lines = program.form_y_max ;
		// The canvas starts at form_y_max lines and 80 columns and widens to each string's last
		// column, column - 1 + length since columns count from 1: 5 characters at column 73 end at
		// 77, so 80 stays.
		int columns = 80 ;
		for (ii_paint_l paint : program.paint_list_n.paint_a)
		{
			lines = Math.max(lines, paint.line) ;
			columns = Math.max(columns, paint.column - 1 + paint.s.length()) ;
		}
		// One extra row lets form lines index the array directly; row 0 is filled but never
		// printed, as the printing loop starts at 1.
		char [][] form_nx = new char[lines + 1][columns] ;
		for (char [] line_c : form_nx)
			java.util.Arrays.fill(line_c, ' ') ;
		for (ii_paint_l paint : program.paint_list_n.paint_a)
			for (int k = 0; k < paint.s.length(); k++)
				if (0 <= paint.column - 1 + k)
					form_nx[paint.line][paint.column - 1 + k] = paint.s.charAt(k) ;
		for (int line = 1; line <= lines; line++)
			System.out.println(String.format("%2d|", line) + new String(form_nx[line]).stripTrailing()) ;

		for (int i = 0; i < program.data_a.size(); i++)
		{
			ii_data_l data = program.data_a.get(i) ;
			System.out.println("entry " + i + " \"" + data.title_s + "\" line " + data.line + " column " + data.column) ;
		}
		System.out.println("format " + rc + " line_start " + program.line_start + " line_occurs " + program.line_occurs
			+ " column_occurs " + program.column_occurs + " form_x_max " + program.form_x_max + " form_y_max " + program.form_y_max) ;
		System.out.println("sw_x_scroll " + program.sw_x_scroll + " scroll_cnt_start " + program.scroll_cnt_start
			+ " scroll_cnt_max " + program.scroll_cnt_max + " sw_y_scroll " + program.sw_y_scroll
			+ " CONTROL_IX[14] " + program.CONTROL_IX[14] + " sw_resize_b " + program.sw_resize_b) ;
	}

	// the program of kind args[0] with entry 0 (the message column) and the entries and options that follow
	static ii_z_mt_l program_n(String... args)
	{
		ii_z_mt_l mt = new ii_z_mt_l() ;
		mt.program_n.program_s = args[0] ;
		mt.program_n.data_a.add(new ii_data_l()) ;		// entry 0, the message column
		for (int i = 1; i < args.length; i++)
		{
			String arg_s = args[i] ;
			// "+14" sets CONTROL_IX[14] to 1; the array holds 26 entries, so a number outside 0 to
			// 25 throws.
			if (arg_s.startsWith("+"))
				mt.program_n.CONTROL_IX[Integer.parseInt(arg_s.substring(1))] = 1 ;
			else if (arg_s.startsWith("desktop="))
			{
				// "desktop=132x25" gives 132 columns and 25 lines; without an x the second index
				// throws.
				String [] size_s = arg_s.substring(8).split("x") ;
				mt.form_x_desktop = Integer.parseInt(size_s[0]) ;
				mt.form_y_desktop = Integer.parseInt(size_s[1]) ;
			}
			else
			{
				// "AMOUNT:10:-O" becomes title AMOUNT, both lengths 10, one blank column after it,
				// mark1 '-' and mark2 'O'; a part without a length throws.
				String [] part_s = arg_s.split(":") ;
				ii_data_l data = new ii_data_l() ;
				data.title_s = part_s[0] ;
				data.length0 = Integer.parseInt(part_s[1]) ;
				data.length1 = data.length0 ;
				data.filler = 1 ;
				if (2 < part_s.length && 0 < part_s[2].length())
					data.mark1_c = part_s[2].charAt(0) ;
				if (2 < part_s.length && 1 < part_s[2].length())
					data.mark2_c = part_s[2].charAt(1) ;
				mt.program_n.data_a.add(data) ;
			}
		}
		return mt ;
	}
}
