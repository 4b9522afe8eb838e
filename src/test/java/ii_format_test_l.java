/*
 * Checks ii_format_l.format by building each program with the example's program_n, running format,
 * then reading back the paint list as "s@line,column" lines, the entries' line and column, and the
 * program's counters. Each test makes fresh contexts; only z, used to pad rules and passed to
 * format, is shared.
 */
import static org.junit.Assert.* ;

import org.junit.Test ;

// ii_format_l.format through its own classes, as a caller joins them: one test for each kind of form, then the rules
public class ii_format_test_l
{
	ii_z_l z = new ii_z_l() ;

	// a program built as the example builds it: the kind, then "TITLE:LENGTH[:MARKS]" entries and options
	ii_z_mt_l mt_n(String... arg_nx)
	{
		return ii_format_example_l.program_n(arg_nx) ;
	}

	// "s@line,column" for each painted item, in paint order
	String paint_s(ii_z_mt_l mt)
	{
		StringBuilder sb = new StringBuilder() ;
		for (ii_paint_l paint : mt.program_n.paint_list_n.paint_a)
			sb.append(paint.s).append('@').append(paint.line).append(',').append(paint.column).append('\n') ;
		return sb.toString() ;
	}

	String at_s(ii_z_mt_l mt, int i)
	{
		ii_data_l data = mt.program_n.data_a.get(i) ;
		// The tests expect entry lines counted from 0 within a record (0 or 1 when titles wrap),
		// unlike the form lines of painted items.
		return data.line + "," + data.column ;
	}

	String rule_s(char c, int length)
	{
		// pad_end_s pads the empty string up to length, so rule_s('=', 80) is 80 equals signs.
		return z.pad_end_s("", length, c) ;
	}

	@Test
	public void form_fits_80_columns()
	{
		ii_z_mt_l mt = mt_n("UPDATE", "NAME:20:K", "CITY:15", "AMOUNT:10:-O") ;
		assertEquals(0, ii_format_l.format(z, mt)) ;
		String paint_s = paint_s(mt) ;
		assertTrue(paint_s, paint_s.contains("NAME@4,1\n")) ;
		assertTrue(paint_s, paint_s.contains("CITY@4,22\n")) ;
		assertTrue(paint_s, paint_s.contains("AMOUNT@4,38\n")) ;
		assertTrue(paint_s, paint_s.contains(rule_s('+', 20) + "@5,1\n")) ;
		assertTrue(paint_s, paint_s.contains(rule_s('-', 15) + "@5,22\n")) ;
		assertTrue(paint_s, paint_s.contains(rule_s('#', 15) + "@25,22\n")) ;
		assertTrue(paint_s, paint_s.contains(rule_s('=', 10) + "@25,38\n")) ;
		assertEquals("0,22", at_s(mt, 2)) ;
		assertEquals(6, mt.program_n.line_start) ;
		assertEquals(19, mt.program_n.line_occurs) ;		// 14 and the 5 spare title lines
		assertEquals(1, mt.program_n.column_occurs) ;

		// In an OUTPUT program even CITY, with no marks, is expected to get an '=' bottom rule
		// where UPDATE gave '#'.
		mt = mt_n("OUTPUT", "NAME:20:K", "CITY:15") ;
		ii_format_l.format(z, mt) ;
		assertTrue(paint_s(mt).contains(rule_s('=', 15) + "@25,22\n")) ;
	}

	@Test
	public void wide_form_grows_or_scrolls()
	{
		// 30+1 + 25+1 + 30+1 puts AMOUNT at 89 and its last column at 98, which fits the
		// 132-column desktop; the next run keeps the default 80-column desktop and is expected to
		// scroll instead.
		ii_z_mt_l mt = mt_n("OUTPUT", "NAME:30:K", "CITY:25", "STREET:30", "AMOUNT:10:-O", "+14", "desktop=132x25") ;
		ii_format_l.format(z, mt) ;
		assertEquals(98, mt.program_n.form_x_max) ;
		assertEquals(0, mt.program_n.sw_x_scroll) ;
		assertTrue(paint_s(mt).contains("AMOUNT@4,89\n")) ;
		assertTrue(mt.program_n.sw_resize_b) ;

		mt = mt_n("OUTPUT", "NAME:30:K", "CITY:25", "STREET:30", "AMOUNT:10:-O", "+14") ;
		ii_format_l.format(z, mt) ;
		assertEquals(80, mt.program_n.form_x_max) ;
		assertEquals(1, mt.program_n.sw_x_scroll) ;
		assertEquals(1, mt.program_n.scroll_cnt_start) ;
		assertEquals(2, mt.program_n.scroll_cnt_max) ;		// from CITY on, the rest fits in 80
	}

	@Test
	public void wide_form_wraps_titles_in_front()
	{
		// Without +14 and wider than 80, titles wrap two per row with their marks appended, and
		// the test expects format to leave CONTROL_IX[14] at 0.
		ii_z_mt_l mt = mt_n("OUTPUT", "NAME:30:K", "CITY:25", "STREET:30", "AMOUNT:10:-O") ;
		ii_format_l.format(z, mt) ;
		String paint_s = paint_s(mt) ;
		String row_s = "NAME+=@5,1\nCITY-=@5,39\nSTREET-=@6,1\nAMOUNT-=@6,41\n" ;
		assertTrue(paint_s, paint_s.startsWith(rule_s('=', 80) + "@4,1\n" + row_s + rule_s('=', 80) + "@7,1\n")) ;
		assertEquals("0,8", at_s(mt, 1)) ;
		assertEquals("1,10", at_s(mt, 3)) ;
		assertEquals(6, mt.program_n.line_occurs) ;
		// split keeps the empty piece before the first rule, so the piece count minus one counts
		// the rules.
		assertEquals(7, paint_s.split(rule_s('=', 80)).length - 1) ;	// rules at 4, 7, ... 22
		assertEquals(23, mt.program_n.form_y_max) ;
		assertEquals(0, mt.program_n.CONTROL_IX[14]) ;

		// 21 entries of length 70 named A to U; here format is expected to set CONTROL_IX[14] and
		// scroll rather than wrap titles.
		String [] arg_nx = new String[22] ;
		arg_nx[0] = "OUTPUT" ;
		for (int i = 1; i < arg_nx.length; i++)
			arg_nx[i] = (char)('A' + i - 1) + ":70" ;
		mt = mt_n(arg_nx) ;
		ii_format_l.format(z, mt) ;
		assertEquals(1, mt.program_n.CONTROL_IX[14]) ;
		assertEquals(6, mt.program_n.line_start) ;
		assertEquals(1, mt.program_n.sw_x_scroll) ;
		assertTrue(paint_s(mt).startsWith("-") && paint_s(mt).contains("\nA@4,1\n") && !paint_s(mt).contains("A-=")) ;

		arg_nx = new String[20] ;		// narrow data under long titles: handed over, then repeated across
		arg_nx[0] = "OUTPUT" ;
		for (int i = 1; i < arg_nx.length; i++)
			arg_nx[i] = rule_s('T', 75) + ":1" ;
		mt = mt_n(arg_nx) ;
		ii_format_l.format(z, mt) ;
		assertEquals(1, mt.program_n.CONTROL_IX[14]) ;
		assertEquals(2, mt.program_n.column_occurs) ;		// 80 / (37+1+1+1)
	}

	@Test
	public void input_message_column()
	{
		ii_z_mt_l mt = mt_n("INPUT", "NAME:20:K") ;
		ii_format_l.format(z, mt) ;
		String paint_s = paint_s(mt) ;
		assertTrue(paint_s, paint_s.startsWith("********** *@5,1\n========== #@25,1\nMESSAGE    *@4,1\n")) ;
		assertEquals("0,14", at_s(mt, 1)) ;
	}

	@Test
	public void not_one_record()
	{
		ii_z_mt_l mt = mt_n("NOT", "NAME:20:K", "CITY:15") ;
		ii_format_l.format(z, mt) ;
		assertEquals(1, mt.program_n.line_occurs) ;
		assertEquals(12, mt.program_n.form_y_max) ;
		assertTrue(paint_s(mt).contains(rule_s('#', 20) + "@12,1\n")) ;

		mt = mt_n("NOT", "NAME:30:K", "CITY:25", "STREET:30") ;		// wrapped, without rules
		ii_format_l.format(z, mt) ;
		assertEquals("NAME+#@4,1\nCITY-#@4,39\nSTREET-#@5,1\n", paint_s(mt)) ;
		assertEquals(5, mt.program_n.form_y_max) ;
	}

	@Test
	public void repeat_across_and_line_default()
	{
		// Ten copies of 8 columns each put the last QTY title at 1 + 9 * 8 = 73.
		ii_z_mt_l mt = mt_n("OUTPUT", "QTY:5:K") ;
		ii_format_l.format(z, mt) ;
		assertEquals(10, mt.program_n.column_occurs) ;		// 80 / (1+5+1+1)
		assertTrue(paint_s(mt).contains("QTY@4,73\n")) ;

		mt = mt_n("OUTPUT", "QTY:5:K") ;
		// line_default is set before format runs; with it the test expects one copy across and 9
		// record lines.
		mt.program_n.line_default = 9 ;
		ii_format_l.format(z, mt) ;
		assertEquals(1, mt.program_n.column_occurs) ;
		assertEquals(9, mt.program_n.line_occurs) ;
		assertEquals(9 + 11 - 5, mt.program_n.form_y_max) ;	// spare title lines shrink the form
		assertFalse(paint_s(mt).contains("QTY@4,9\n")) ;
	}

	@Test
	public void header_lines_move_form_down()
	{
		ii_z_mt_l mt = mt_n("OUTPUT", "NAME:20:K") ;
		mt.program_n.click_set_top = 1 ;
		mt.program_n.click_set_bottom = 2 ;
		ii_format_l.format(z, mt) ;
		assertEquals(8, mt.program_n.line_start) ;
		assertEquals(17, mt.program_n.line_occurs) ;
		assertTrue(paint_s(mt).startsWith(rule_s('+', 20) + "@7,1\n")) ;
	}

	@Test
	public void hidden_and_empty_entries_take_no_columns()
	{
		// A's 10 + 1 columns put D at 12; hidden B and zero-length C are expected to take no
		// columns, C reporting D's place and B keeping its 0,0 default.
		ii_z_mt_l mt = mt_n("OUTPUT", "A:10", "B:10:-N", "C:0", "D:10") ;
		ii_format_l.format(z, mt) ;
		assertEquals("0,12", at_s(mt, 3)) ;
		assertEquals("0,12", at_s(mt, 4)) ;
		assertEquals("0,0", at_s(mt, 2)) ;
		String paint_s = paint_s(mt) ;
		assertFalse(paint_s, paint_s.contains("B@") || paint_s.contains("C@")) ;
		assertTrue(paint_s, paint_s.contains("D@4,12\n")) ;
	}

	@Test
	public void title_without_free_slot_takes_earliest()
	{
		String [] arg_nx = new String[8] ;
		arg_nx[0] = "OUTPUT" ;
		for (int i = 1; i < arg_nx.length; i++)
			arg_nx[i] = "TITLE______" + (i - 1) + ":1" ;
		ii_z_mt_l mt = mt_n(arg_nx) ;
		ii_format_l.format(z, mt) ;
		assertEquals(11, mt.program_n.line_start) ;		// all six slots kept
		String paint_s = paint_s(mt) ;
		assertTrue(paint_s, paint_s.contains("TITLE______0@9,1\n") && paint_s.contains("TITLE______5@4,11\n")) ;
		assertTrue(paint_s, paint_s.contains("TITLE______6@9,14\n")) ;
	}
}
