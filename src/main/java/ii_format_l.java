/**
 * Lays out the data areas of mt.program_n on an 80-column form and queues their border and title
 * text in paint_list_n. The outer loop runs as a small state machine on sw_switch: 1 builds a grid
 * with stacked title lines above repeated data lines, 2 builds a wrapped layout with each title
 * just in front of its data, and 9 ends the loop. Setting CONTROL_IX[14] and sw_switch to 1 from
 * the wrapped layout restarts the outer loop, and every setting is worked out again. Both layouts
 * write line and column into each ii_data_l entry and set the size, scroll and click fields of
 * program_n. Whether any form size changed is stored in sw_resize_b at the end.
 */
class ii_format_l
{
	/**
	 * The returned rc is set to 0 at the start of each pass of the outer loop; the real results
	 * are left in the data entries and in mt.program_n.
	 */
	public static int format(ii_z_l z, ii_z_mt_l mt)
	{
		int rc = 0 ;
		// Set whenever a form size or scroll mode changes; it is cleared at the start of every
		// pass, so only the last pass decides sw_resize_b.
		boolean b_resize  = false ;
		int []  a_slot = new int[6] ;		// next free column on each of the title lines
		// Index of the highest title slot in use; title lines run from i_line_base to i_line_base
		// plus this value, so it also sets how far the data sits below i_line_base.
		int     i_slot_offset = 0 ;
		// Largest number of slots below the top slot that any title needed in the counting pass.
		int     i_slot_repeat_count = 0 ;
		int     i_line_base = 0 ;
		// 0 on the first pass of a layout, which only places entries or picks the column count; 1
		// once painting is under way.
		int     i_switch = 0 ;

		// 1 selects the grid layout, 2 the wrapped layout and 9 ends the loop.
		int sw_switch = 1 ;
		while (!(sw_switch == 9))
		{
			rc = 0 ;
			i_switch = 0 ;
			int i_column_repeat = 0 ;
			int prev_line = 0 ;
			int prev_column = 0 ;
			int form_column = 1 ;
			b_resize = false ;

			// the first entry holds the message column
			ii_data_l  data = (ii_data_l)z.get_n( mt.program_n.data_a,0);
			// Entry 0's filler of 1 is the gap left after it whenever columns advance past it.
			data.filler = 1 ;

			// With click_set_top 2 and click_set_bottom 4, nlines is 3; a click_set_bottom of -1
			// means there is no block above the form.
			int nlines = 0;			// if the top is offset, start the form there
			if ( -1 == mt.program_n.click_set_bottom)
				nlines = 0;
			else
				nlines = mt.program_n.click_set_bottom - mt.program_n.click_set_top + 1;
			if (z.equal_b(mt.program_n.program_s,"INPUT"))
			{
				// The message column is 12 wide, matching the 12 characters of its title.
				data.length0 = 2+8+2 ;
				data.length1 = 2+8+2 ;
				data.title_s = "MESSAGE    *" ;
			}
			else
			{
				data.title_s = "";
				// With CONTROL_IX[0] set, the message column is one column wide under a * title;
				// otherwise its width is 0, so it never moves the column forward.
				if (0 != mt.program_n.CONTROL_IX[0])
				{
					data.length0 = 1;
					data.length1 = 1;
					data.title_s = "*";
				} else {
					data.length0 = 0;
					data.length1 = 0;
				}
			}
			// edit the titles of all data areas
			for (int i = 0; (z.count( mt.program_n.data_a) > i) ; i++)
			{
				data = (ii_data_l)z.get_n(mt.program_n.data_a,i);
				ii_zz_l  zz = new ii_zz_l() ;
				// Each title is passed through mt.edit_b and replaced by the text it leaves in
				// zz.s.
				mt.edit_b(zz,data.title_s);
				data.title_s = zz.s ;
			}

			//  get X size of each element in the display - if wider than the screen, resize or scroll
			for (int i = 0; (z.count( mt.program_n.data_a) > i) ; i++)
			{
				data = (ii_data_l)z.get_n(mt.program_n.data_a,i);
				// Entries marked 'N' in mark2_c take no place in any grid pass.
				if ('N' == data.mark2_c)
					continue ;
				//	data areas wider than the screen are cut to the screen width
				int screensize = data.length0 ;
				if (80 < screensize)
					screensize = 80 ;
				// The width used is the larger of the capped data width and the title length;
				// length0 10 with a 14-character title gives 14.
				int width = screensize ;
				int title = z.form_length(data.title_s);
				if (title > width)
					width = title ;

				// The entry's last column is width plus form_column minus 1, so form_column 70
				// with width 12 reaches 81 and overflows.
				if (width + form_column - 1 > 80)
				{
					// need to resize the screen...
					if ((0 == mt.program_n.CONTROL_IX[14]) || z.equal_b(mt.program_n.program_s,"NOT"))
					{
						sw_switch = 2 ;
						break ;
					}
					// If the desktop is wide enough and CONTROL_IX[22] does not fix the width, the
					// form grows to the needed width. Otherwise horizontal scrolling is turned on
					// and the form takes the desktop width.
					if ((mt.form_x_desktop >= width+form_column-1) && (0 == mt.program_n.CONTROL_IX[22]))
					{
						mt.program_n.form_x_max = width+form_column-1 ;
						b_resize = true ;
					}
					else
					{
						mt.program_n.sw_x_scroll = 1 ;
						if (0 == mt.program_n.CONTROL_IX[22])
							mt.program_n.form_x_max = mt.form_x_desktop ;
						b_resize = true ;
					}
				}
				// form_right_max is only raised here, to one past the widest entry's last column,
				// and it is the right limit for wrapping and title placement below.
				if (mt.program_n.form_right_max+1 < width+form_column)
					mt.program_n.form_right_max = width+form_column ;

				// Columns advance by the capped data width plus filler, not by the title width, so
				// titles may be wider than the space their data takes.
				if (0 != data.length0)
					form_column += screensize + data.filler ;
			}
			if (1 == sw_switch)
			{

				// Apart from NOT, the grid uses vertical scroll mode 2, and the form takes the
				// desktop height unless CONTROL_IX[23] fixes it.
				if (!z.equal_b(mt.program_n.program_s,"NOT"))
				{
					if (0 == mt.program_n.CONTROL_IX[23])
						mt.program_n.form_y_max = mt.form_y_desktop ;		// allows variable form Y length (scrolls for Y)
					mt.program_n.sw_y_scroll = 2 ;
					b_resize = true ;
					mt.program_n.y_largechange = 1;
					mt.program_n.y_maximum = 0 ;
				}

				// With form_y_max 25 and nlines 0 this leaves 14 data lines.
				int availablelines = mt.program_n.form_y_max - nlines - 11;		// 11 lines are used above and below the data
				// A line_default that fits is used, and the form height shrinks to match it;
				// otherwise every available line is used.
				if ((0 != mt.program_n.line_default) && (availablelines >= mt.program_n.line_default))
				{
					mt.program_n.line_occurs = mt.program_n.line_default;
					if (0 == mt.program_n.CONTROL_IX[23])
						mt.program_n.form_y_max = mt.program_n.line_occurs + nlines + 11;
				} else
					mt.program_n.line_occurs = availablelines;
				// All six slots are assumed at first; the count is cut down after the counting
				// pass.
				i_slot_offset = 5 ;			// highest title slot (slots 0..5)
				if (z.equal_b(mt.program_n.program_s,"NOT"))
					mt.program_n.line_occurs = 1 ;
				// calculate line and column locations for each data entry
				form_column = 1 ;
				int form_line = 0 ;
				for (int i = 0; (z.count( mt.program_n.data_a) > i) ; i++)
				{
					data = (ii_data_l)z.get_n(mt.program_n.data_a,i);
					if ('N' == data.mark2_c)
						continue ;
					int screensize = data.length0 ;
					if (80 < screensize)
						screensize = 80 ;

					// An entry that would pass the right limit starts a new band lower down, one
					// band being the slot lines, 3 more lines and the data lines, for example 5 +
					// 3 + 14 = 22 lines.
					if (mt.program_n.form_right_max+1 < screensize + form_column)
					{
						form_line += i_slot_offset + 3 + mt.program_n.line_occurs ;
						form_column = 1 ;
					}

					// These positions are provisional; they are worked out again once the slot
					// count is reduced.
					data.line = form_line ;
					data.column = form_column ;

					if (0 != data.length0)
						form_column += screensize + data.filler ;
				}

				// set initial values for the slot array
				i_slot_repeat_count = 0 ;
				i_line_base = 4 + nlines ;
				// Every slot starts free from column 1.
				a_slot[3] = 1 ;
				a_slot[4] = 1 ;
				a_slot[5] = 1 ;
				a_slot[0] = 1 ;
				a_slot[1] = 1 ;
				a_slot[2] = 1 ;

				data = (ii_data_l)z.get_n(mt.program_n.data_a,0);
			}

			// count the title slots that are really needed
			for (int i = 0; (1 == sw_switch) && (z.count( mt.program_n.data_a) > i) ; i++)
			{
				data = (ii_data_l)z.get_n(mt.program_n.data_a,i);
				if ((0 == data.length0) || ('N' == data.mark2_c))
					continue ;
				int title_len = z.form_length(data.title_s);

				// The title starts at its entry's column, held between 1 and the column where it
				// would still end at the right limit.
				int col = mt.program_n.form_column_offset + data.column ;
				if (col < 1)
					col = 1 ;
				if (col + title_len > mt.program_n.form_right_max+1)
					col = mt.program_n.form_right_max+1 - title_len ;
				int i_slot_repeat = i_slot_offset ;
				// The search runs down from the top slot, the line nearest the data, so a title
				// that overlaps the one before it moves one line up. A title at column 1 of length
				// 10 frees slot 5 from column 12, so a title at column 8 goes to slot 4.
				while (i_slot_repeat >= 0)				// highest slot that is still free at this column
				{
					if (col >= a_slot[i_slot_repeat])
						break ;
					i_slot_repeat-- ;
				}
				// When no slot is free at this column, the title moves to the slot that frees up
				// at the lowest column, and ties go to the higher slot because the comparison is
				// strict.
				if (0 > i_slot_repeat)
				{
					// no slot is free - take the one that frees up first
					i_slot_repeat = i_slot_offset ;
					col = mt.program_n.form_right_max+1 ;
					for (int slot = i_slot_offset; slot >= 0; slot--)
					{
						if (col > a_slot[slot])
						{
							col = a_slot[slot] ;
							i_slot_repeat = slot ;
						}
					}
				}
				// see if the columns work
				if (mt.program_n.form_right_max+1 >= col + title_len)
				{
					a_slot[i_slot_repeat] = col + title_len + 1 ;
					// Using slot 3, for example, means a count of 2.
					if (i_slot_offset - i_slot_repeat > i_slot_repeat_count)
						i_slot_repeat_count = i_slot_offset - i_slot_repeat ;
				}
			}
			if (1 == sw_switch)
			{

				// When every slot in use, from 5 down to 5 minus the count, reaches past
				// form_column (the column after the last placed entry), one more slot is kept.
				if ((0 == i_slot_repeat_count && a_slot[5] > form_column) ||
					(1 == i_slot_repeat_count && a_slot[5] > form_column && a_slot[4] > form_column) ||
					(2 == i_slot_repeat_count && a_slot[5] > form_column && a_slot[4] > form_column && a_slot[3] > form_column) ||
					(3 == i_slot_repeat_count && a_slot[5] > form_column && a_slot[4] > form_column && a_slot[3] > form_column && a_slot[2] > form_column) ||
					(4 == i_slot_repeat_count && a_slot[5] > form_column && a_slot[4] > form_column && a_slot[3] > form_column && a_slot[2] > form_column && a_slot[1] > form_column))
				{
					i_slot_repeat_count+=1 ;
				}

				// Unused title slots are given back: as extra data lines when there is no
				// line_default, otherwise by shrinking the form unless CONTROL_IX[23] fixes its
				// height. With a count of 1, four lines come back.
				if (i_slot_offset > i_slot_repeat_count && !z.equal_b(mt.program_n.program_s,"NOT"))
				{
					if (0 == mt.program_n.line_default)
						mt.program_n.line_occurs += i_slot_offset - i_slot_repeat_count ;
					else if (0 == mt.program_n.CONTROL_IX[23])
						mt.program_n.form_y_max -= i_slot_offset - i_slot_repeat_count ;
					// From here on the slots run from 0 to i_slot_offset.
					i_slot_offset = i_slot_repeat_count ;
				}
			}
			if (1 == sw_switch)
			{
				// calculate line and column for data (using the reduced slot count)
				mt.program_n.line_start = 6 + nlines + i_slot_offset ;
				int form_line = 0 ;
				form_column = 1 ;
				for (int i = 0; (z.count( mt.program_n.data_a) > i) ; i++)
				{
					data = (ii_data_l)z.get_n(mt.program_n.data_a,i);
					if ('N' == data.mark2_c)
						continue ;
					int screensize = data.length0 ;
					if (80 < screensize)
						screensize = 80 ;

					if (mt.program_n.form_right_max+1 < screensize + form_column)
					{
						form_line += i_slot_offset + 3 + mt.program_n.line_occurs ;
						form_column = 1 ;
					}

					data.line = form_line ;
					data.column = form_column ;

					if (0 != data.length0)
						form_column += screensize + data.filler ;
				}
				// The offset and slots are reset so the painting pass makes the same choices as
				// the counting pass.
				mt.program_n.form_column_offset = 0 ;
				i_line_base = 4 + nlines ;
				a_slot[3] = 1 ;
				a_slot[4] = 1 ;
				a_slot[5] = 1 ;
				a_slot[0] = 1 ;
				a_slot[1] = 1 ;
				a_slot[2] = 1 ;
			}
			// paint the data areas, repeated across the screen for each column occurrence
			while (1 == sw_switch)
			{
				ii_data_l last = (ii_data_l)z.get_n(mt.program_n.data_a,0);
				for (int i = 0; (z.count( mt.program_n.data_a) > i) ; i++)
				{
					data = (ii_data_l)z.get_n(mt.program_n.data_a,i);
					// The click area runs from the top border to the bottom border; it is set on
					// entry 0 even when that entry is skipped.
					if (0 == i)
					{
						mt.program_n.click_data_top = i_line_base + i_slot_offset + 1 ;
						mt.program_n.click_data_bottom = i_line_base + i_slot_offset + mt.program_n.line_occurs + 2;
					}
					if ((0 == data.length0) || ('N' == data.mark2_c))
						continue ;
					// last ends as the rightmost painted entry, which sizes the column
					// occurrences.
					last = data ;

					String line_s = "";
					if (0 == i)
					{
						if (z.equal_b(mt.program_n.program_s,"INPUT"))
							line_s = "********** " ;
						line_s = line_s + "*" ;
					} else {
						// The top border is length0 characters of + for mark1 'K', * for '*', and
						// - for anything else.
						line_s = z.pad_end_s("",data.length0,'K' == data.mark1_c?'+':'*' == data.mark1_c?'*':'-');
					}
					mt.program_n.scroll_y_line_top = i_line_base + i_slot_offset + 1 + 1;
					mt.program_n.paint_list_n.add_v(line_s,i_line_base + i_slot_offset + 1,mt.program_n.form_column_offset+data.column,data.length0,z.font_s,z.Font_n,z.Brush_nx[2],z,mt);
					// column_max keeps the furthest right end painted over all occurrences.
					if (mt.program_n.column_max < mt.program_n.form_column_offset+data.column+data.length0)
					{
						mt.program_n.column_max = mt.program_n.form_column_offset+data.column+data.length0 ;
					}
					if (0 == i)
					{
						line_s = "" ;
						if (z.equal_b(mt.program_n.program_s,"INPUT"))
							line_s = "========== " ;
						line_s = line_s + "#";
					} else {
						// The bottom border uses = for mark2 'O' or an OUTPUT program, and #
						// otherwise.
						line_s = z.pad_end_s("",data.length0,
									'O' == data.mark2_c || z.equal_b(mt.program_n.program_s,"OUTPUT")?'=':'#');
					}
					mt.program_n.paint_list_n.add_v(line_s,i_line_base + i_slot_offset + mt.program_n.line_occurs + 2,mt.program_n.form_column_offset+data.column,data.length0,z.font_s,z.Font_n,z.Brush_nx[2],z,mt);
					int title_len = z.form_length(data.title_s);
					int col = mt.program_n.form_column_offset + data.column ;
					if (col < 1)
						col = 1 ;
					if (col + title_len > mt.program_n.form_right_max+1)
						col = mt.program_n.form_right_max+1 - title_len ;
					int i_slot_repeat = i_slot_offset ;
					while (i_slot_repeat >= 0)				// highest slot that is still free at this column
					{
						if (col >= a_slot[i_slot_repeat])
							break ;
						i_slot_repeat-- ;
					}
					if (0 > i_slot_repeat)
					{
						// no slot is free - take the one that frees up first
						i_slot_repeat = i_slot_offset ;
						col = mt.program_n.form_right_max+1 ;
						for (int slot = i_slot_offset; slot >= 0; slot--)
						{
							if (col > a_slot[slot])
							{
								col = a_slot[slot] ;
								i_slot_repeat = slot ;
							}
						}
					}
					// see if the columns work
					if (mt.program_n.form_right_max+1 >= col + title_len)
					{
						mt.program_n.paint_list_n.add_v(data.title_s,i_line_base + i_slot_repeat,col,title_len,z.font_s,z.Font_n,z.Brush_nx[2],z,mt);
						a_slot[i_slot_repeat] = col + title_len + 1 ;
					}
					// scroll_x_line_top is lowered to the line above the lowest title slot used.
					if (mt.program_n.scroll_x_line_top > i_line_base+i_slot_repeat-1)
						mt.program_n.scroll_x_line_top = i_line_base+i_slot_repeat-1 ;
				}
				// With horizontal scrolling, scroll_cnt_max becomes the first entry from whose
				// column no more than 80 columns remain to column_max. The count starts at 1 for
				// OUTPUT without CONTROL_IX[0], whose message column has no width.
				if (1 == mt.program_n.sw_x_scroll)
				{

					if (z.equal_b(mt.program_n.program_s,"OUTPUT"))
					{
						if (0 == mt.program_n.CONTROL_IX[0])
							mt.program_n.scroll_cnt_start = 1 ;
						else
							mt.program_n.scroll_cnt_start = 0 ;
					}
					else
						mt.program_n.scroll_cnt_start = 0 ;

					for (int i = 0; (z.count( mt.program_n.data_a) > i) ; i++)
					{
						data = (ii_data_l)z.get_n(mt.program_n.data_a,i);
						if ((0 == data.length0) || ('N' == data.mark2_c))
							continue ;
						mt.program_n.scroll_cnt_max = i ;
						if (80 >= (mt.program_n.column_max - (mt.program_n.form_column_offset+data.column)))
							break ;
					}
				}
				// Only on the first occurrence: fewer than 10 data lines give one occurrence.
				// Otherwise, with last at column 20, length 15 and filler 1, the step is 37, and
				// 80 / 37 gives 2 occurrences, painted by repeating this loop.
				if (0 == i_switch)
				{

					if (10 > mt.program_n.line_occurs)
					{
						i_column_repeat = 0 ;
						mt.program_n.column_occurs = 1;
					} else {
						mt.program_n.column_offset = last.column + last.length0 + last.filler ;
						mt.program_n.column_offset += 1 ;
						mt.program_n.column_occurs = 80 / mt.program_n.column_offset ;
						i_column_repeat = mt.program_n.column_occurs ;
						if (0 == mt.program_n.column_occurs)
							mt.program_n.column_occurs = 1 ;
					}
				}
				i_switch = 1 ;
				// A count of 0 goes to -1 here and stops at once, which is why column_occurs is
				// then raised to 1.
				if (0 < --i_column_repeat)
				{
					mt.program_n.form_column_offset += mt.program_n.column_offset ;
					continue ;
				}

				// For NOT the form height ends exactly at the bottom border line.
				if (z.equal_b(mt.program_n.program_s,"NOT"))
				{

					mt.program_n.begin_line = mt.program_n.line_start;
					if (0 == mt.program_n.CONTROL_IX[23])
					{
						mt.program_n.form_y_max = i_line_base + i_slot_offset + mt.program_n.line_occurs + 2;
						b_resize = true ;
					}
				}
				sw_switch = 9;
			}

			// data does not fit the screen width - put titles in front of the data and wrap lines
			int sw_next_line = 0 ;
			while (2 == sw_switch)
			{
				if (0 == sw_next_line)
				{
					data = (ii_data_l)z.get_n(mt.program_n.data_a,0);
					mt.program_n.line_occurs = 1 ;
					mt.program_n.column_offset = 0 ;
					mt.program_n.form_column_offset = 0 ;
					mt.program_n.column_occurs = 1 ;
					mt.program_n.line_start = z.equal_b(mt.program_n.program_s,"NOT") ? 4 : nlines + 5 ;
					mt.program_n.click_data_top = mt.program_n.line_start - 1 ;
					i_line_base = mt.program_n.line_start ;
					if (!z.equal_b(mt.program_n.program_s,"INPUT"))
					{
						if (0 != mt.program_n.CONTROL_IX[0])
							data.title_s = "" ;
					}
					else
						data.title_s = "" ;
				}
				int form_line = 0 ;
				// On painting passes, a row of 80 = characters is drawn above each data block.
				if (1 == i_switch && !z.equal_b(mt.program_n.program_s,"NOT"))
				{
					String line_s = z.pad_end_s("",80,'=');
					mt.program_n.paint_list_n.add_v(line_s,i_line_base - 1,1,80,z.font_s,z.Font_n,z.Brush_nx[2],z,mt);
				}
				int col ;
				data = (ii_data_l)z.get_n(mt.program_n.data_a,0);
				// col is where the next title starts: INPUT keeps 11 columns for the message
				// column, CONTROL_IX[0] starts at 0 with one column, and otherwise entry 0 gets no
				// width.
				if (z.equal_b(mt.program_n.program_s,"INPUT"))
				{
					col = 11 ;
					data.length0 = 1 ;
					data.length1 = 1 ;
				}
				else if (0 != mt.program_n.CONTROL_IX[0])
				{
					col = 0 ;
					data.length0 = 1 ;
					data.length1 = 1 ;
				}
				else
				{
					col = 1 ;
					data.length0 = 0 ;
					data.length1 = 0 ;
				}
				for (int i = 0; (z.count( mt.program_n.data_a) > i) ; i++)
				{
					data = (ii_data_l)z.get_n(mt.program_n.data_a,i);
					// Entries with no width take the previous entry's position, except entry 1,
					// which keeps its own; either way their position becomes the one the next
					// entry inherits.
					if (0 == data.length0)
					{
						// entries without a data area take the position of the previous one
						if (1 != i)
						{
							data.line = prev_line ;
							data.column = prev_column ;
						}
						prev_line = data.line ;
						prev_column = data.column ;
						continue ;
					}
					prev_line = data.line ;
					prev_column = data.column ;
					if ('N' == data.mark2_c)
						continue ;
					// The cap to 80 is written back into both lengths.
					if (80 < data.length0)
					{
						data.length0 = 80 ;
						data.length1 = 80 ;
					}
					String title_s ;
					int title_len ;
					// The title gets its two marks appended, so NAME with mark1 'K' and mark2 'O'
					// becomes NAME+=.
					if (0 != i)
					{
						String mark1_s = 'K' == data.mark1_c ? "+" : '*' == data.mark1_c ? "*" : "-" ;
						String mark2_s = 'O' == data.mark2_c || z.equal_b(mt.program_n.program_s,"OUTPUT") ? "=" : "#" ;
						title_s = data.title_s + mark1_s + mark2_s ;
						title_len = z.form_length(title_s);
					}
					else
					{
						title_len = 0 ;
						title_s = "" ;
					}
					int title_line = form_line ;
					int title_col = col ;
					int data_col = col + title_len ;
					// If even the title starts past column 80, title and data move to the start of
					// the next line.
					if (80 < data_col)
					{
						form_line++ ;
						title_line = form_line ;
						title_col = 1 ;
						data_col = 1 + title_len ;
					}
					// With a title of 6, length 40 and data at column 50, 50 + 40 + 2 passes 80.
					// Since 6 + 40 + 2 fits, the title goes to column 1 of the next line and the
					// data to column 8; if it did not fit, the data alone would start the next
					// line.
					if (80 < data_col + data.length0 + 2)
					{
						if (80 > title_len + data.length0 + 2)
						{
							title_col = 1 ;
							data_col = 1 + title_len ;
							title_line = form_line + 1 ;
						}
						else
							data_col = 0 ;
						form_line++ ;
						// More than 25 lines, except for NOT, hands back to the grid, which then
						// cannot wrap because CONTROL_IX[14] is now set.
						if (25 < mt.program_n.line_start + form_line + 2 && !z.equal_b(mt.program_n.program_s,"NOT"))
						{
							// too many lines - switch to the resizing layout
							mt.program_n.CONTROL_IX[14] = 1 ;
							sw_switch = 1 ;
							break ;
						}
					}
					data.line = form_line ;
					data.column = data_col + 1 ;
					// The next title starts after the data, its filler and one more space.
					col = data_col + (data.length0 + data.filler + 1) ;
					if (1 == i_switch && !z.equal_b(title_s,""))
						mt.program_n.paint_list_n.add_v(title_s,i_line_base + title_line,title_col,title_len + 1,z.font_s,z.Font_n,z.Brush_nx[2],z,mt);
				}
				// The first pass only places the entries; the loop runs again with sw_next_line 0
				// to reset and paint.
				if (0 == i_switch)
				{
					// first pass only sets positions - repeat to paint
					if (!z.equal_b(mt.program_n.program_s,"NOT"))
					{
						mt.program_n.y_largechange = 1 ;
						mt.program_n.y_maximum = 0 ;
						if (0 == mt.program_n.line_default)
						{
							if (0 == mt.program_n.CONTROL_IX[23])
								mt.program_n.form_y_max = mt.form_y_desktop ;
							b_resize = true ;
						}
					}
					i_switch = 1 ;
					sw_next_line = 0 ;
					continue ;
				}
				if (25 <= mt.program_n.line_start + form_line)
				{
					mt.program_n.line_max = mt.program_n.line_start + form_line ;
					int form_y_desktop ;
					if (0 == mt.program_n.CONTROL_IX[23])
						form_y_desktop = mt.form_y_desktop ;
					else
						form_y_desktop = 25 ;
					if (mt.program_n.line_max > form_y_desktop)
					{
						mt.program_n.form_y_max = form_y_desktop ;
						mt.program_n.scroll_y_line_top = mt.program_n.line_start ;
						mt.program_n.sw_y_scroll = 1 ;
					}
					else
					{
						if (0 == mt.program_n.CONTROL_IX[23])
							mt.program_n.form_y_max = mt.program_n.line_max + 1 ;
						b_resize = true ;
					}
				}
				else
					mt.program_n.scroll_y_line_top = mt.program_n.line_start ;
				// Each block takes its lines plus 2, so the next data line is painted below it.
				i_line_base += form_line + 2 ;
				if (!z.equal_b(mt.program_n.program_s,"NOT"))
				{
					// Another copy of the data line is added while it fits above the form bottom
					// and, with a line_default, while fewer than that many are shown.
					if (i_line_base + form_line < mt.program_n.form_y_max - 1 && (0 == mt.program_n.line_default
							|| mt.program_n.line_occurs < mt.program_n.line_default))
					{
						// room for another data line
						mt.program_n.line_occurs++ ;
						sw_next_line = 1 ;
						continue ;
					}
					// line_offset is the line step between repeated data lines.
					mt.program_n.line_offset = form_line + 2 ;
					String line_s = z.pad_end_s("",80,'=');
					mt.program_n.paint_list_n.add_v(line_s,i_line_base - 1,1,80,z.font_s,z.Font_n,z.Brush_nx[2],z,mt);
					// The last = row is the bottom of the click area, and the form height is
					// fitted to end just below it unless CONTROL_IX[23] fixes it.
					mt.program_n.click_data_bottom = i_line_base - 1 ;
					if (mt.program_n.form_y_max != mt.program_n.click_data_bottom + 1)
					{
						if (0 == mt.program_n.CONTROL_IX[23])
						{
							mt.program_n.form_y_max = mt.program_n.click_data_bottom + 1 ;
							b_resize = true ;
						}
					}
					mt.program_n.sw_y_scroll = 2 ;
				}
				else
				{
					// For NOT the form is cut to end at the last data line.
					if (0 == mt.program_n.CONTROL_IX[23])
					{
						mt.program_n.form_y_max = mt.program_n.line_start + form_line ;
						b_resize = true ;
					}
				}
				sw_switch = 9 ;
			}
		}
		mt.program_n.sw_resize_b = b_resize ;

		return rc ;
	}
}
