package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;

import it.selvitia.midi.R;
import it.selvitia.midi.midiplayer.impl.SoundFontMapping;
import it.selvitia.midi.midiprogram.MidiMode;
import it.selvitia.midi.midiprogram.MidiPatch;
import it.selvitia.midi.midiprogram.MidiProgram;
import it.selvitia.midi.midiprogram.MidiProgramCategory;
import it.selvitia.midi.play.SoundFontPreset;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter che mantiene la lista dei {@link MidiProgram MidiProgram} con le relative categorie MIDI.
 */
public final class MidiProgramListAdapter extends ArrayAdapterBase
{
	public final Object[] nameSpans;
	public final Object[] codeSpans;
	public final Object[] missingCodeSpans;

	public final SoundFontMapping soundFontLoader;

	/**
	 * Builds parallel lists: the item at index i holds the programs of the section at index i, in
	 * the order of the chosen category array.
	 */
	public MidiProgramListAdapter(Context context, MidiMode midiMode, boolean fullList, SoundFontMapping soundFontLoader, boolean filterByPreset)
	{
		this(context, midiMode, soundFontLoader, buildLists(midiMode, fullList, soundFontLoader, filterByPreset));
	}

	/**
	 * Lists the sections (index 0) and their programs (index 1) before the adapter is built.
	 */
	private static List<Object>[] buildLists(MidiMode midiMode, boolean fullList, SoundFontMapping soundFontLoader, boolean filterByPreset)
	{
		//
		// Ricerco tutti i programmi del MidiMode,
		// raggruppati per MidiProgramCategory.
		//
		final MidiProgramCategory[] categories = fullList ? MidiProgramCategory.allCategories : MidiProgramCategory.mainCategories;

		// A mode with no program map leaves both lists empty, giving an empty adapter.
		final LinkedHashMap<MidiProgramCategory, ArrayList<MidiProgram>> byCategory = MidiProgram.programsByMode.get(midiMode);

		final List<Object> listSections = new ArrayList<>();
		final List<Object> listItems = new ArrayList<>();

		if (byCategory != null)
			for (final MidiProgramCategory category : categories)
			{
				final List<MidiProgram> list = byCategory.get(category);

				if (list != null)
				{
					//
					// Categorie con soundFontLoader di riferimento
					//
					if (soundFontLoader != null)
					{
						// An empty preset map falls through to the base-bank filter below, the
						// same as having no soundfont.
						Map<SoundFontPreset, SoundFontPresetHolder> presetMap = soundFontLoader.presetMap;

						//
						// Soundfont con preset caricati
						//
						if (!presetMap.isEmpty())
						{
							//
							// Filtra i programmi con preset nel soundfont
							//
							if (filterByPreset)
							{
								List<MidiProgram> filtered = new ArrayList<>();
								for (MidiProgram p : list)
									if (presetMap.get(new SoundFontPreset(p)) != null)
										filtered.add(p);

								// With the filter on, a category with no program matching a preset
								// is left out entirely.
								if (!filtered.isEmpty())
								{
									listSections.add(category);
									listItems.add(filtered);
								}
							}
							else        // Categoria sempre mostrata, quando il filtro è disattivo
							{
								listSections.add(category);
								// The shared list is passed as it is, not copied.
								listItems.add(list);
							}

							//
							// Categoria già gestita
							//
							continue;
						}
					}

					//
					// Tutti gli altri casi: mostro solo i programmi di base
					//
					{
						// Only bank 0/0 programs are kept here, yet the category is added even
						// when none remain.
						List<MidiProgram> filtered = new ArrayList<>();
						for (MidiProgram p : list)
							if (p.patch.bankMsb == 0 && p.patch.bankLsb == 0)
								filtered.add(p);

						listSections.add(category);
						listItems.add(filtered);
					}
				}
			}

		@SuppressWarnings("unchecked")
		List<Object>[] lists = new List[] {listSections, listItems};
		return lists;
	}

	private MidiProgramListAdapter(Context context, MidiMode midiMode, SoundFontMapping soundFontLoader, List<Object>[] lists)
	{
		//
		// Inizializza l'ArrayAdapterBase
		//
		super(context, lists[0], lists[1]);

		//
		// Tiene in cache il soundFontLoader
		//
		this.soundFontLoader = soundFontLoader;

		//
		// Crea gli Span
		//
		this.nameSpans = midiMode == MidiMode.XG ? new Object[] {new TextAppearanceSpan(context, R.style.MidiProgramList_InstrumentNameXG)} : null;

		this.codeSpans = new Object[] {new TextAppearanceSpan(context, R.style.MidiProgramList_InstrumentCode)};

		this.missingCodeSpans = new Object[] {new TextAppearanceSpan(context, R.style.MidiProgramList_InstrumentCodeMissing)};
	}

	@Override
	public CharSequence[] getItemLabels(Object item)
	{
		final MidiProgram program = (MidiProgram) item;

		final MidiPatch patch = program.patch;

		//
		// Evidenzia i programmi senza preset nel soundfont di riferimento
		//
		boolean hasHolder = true;

		// Same test as the constructor; without loaded presets every code gets the normal style.
		if (soundFontLoader != null && !soundFontLoader.presetMap.isEmpty())
			hasHolder = (SoundFontPresetHolder) soundFontLoader.presetMap.get(new SoundFontPreset(program)) != null;

		//
		// Compone il nome e il codice
		//
		final SpannableStringBuilder name = new SpannableStringBuilder();
		final SpannableStringBuilder code = new SpannableStringBuilder();

		SpanUtils.appendWithSpans(name, program.name, nameSpans);

		SpanUtils.appendWithSpans(code, Checks.patchCode(patch), hasHolder ? codeSpans : missingCodeSpans);

		return new CharSequence[] {name, code};
	}

	@Override
	public String getGroupTitle(Context context, Object section, Object resultFilter)
	{
		final MidiProgramCategory c = (MidiProgramCategory) section;

		// resultFilter may be null, giving just the category name; otherwise "category : program".
		final MidiProgram p = (MidiProgram) resultFilter;

		if (p == null)
			return c.name;

		return c.name + " : " + p.name;
	}
}
