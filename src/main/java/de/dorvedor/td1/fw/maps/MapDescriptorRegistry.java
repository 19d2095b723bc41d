/*
 * Keeps the fixed list of playable maps for the current app type, along with each map's award
 * thresholds, unlock rules and saved local scores. The single registry instance comes from
 * initInstance, which fills the list through init and then loads every descriptor's scores from
 * the app's SharedPreferences. MapDescriptor is an inner class, so every descriptor uses the
 * registry's preferences and the whole descriptor list when it restores, stores or checks its
 * unlock rule. A finished game is reported with setScore; the caller must then call store to
 * persist it and updateLocks to turn newly earned awards into unlocked maps. Lock state itself is
 * never saved: it restarts from the value given in init and is recomputed from awards.
 */
package de.dorvedor.td1.fw.maps;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import de.dorvedor.td1.R;
import de.dorvedor.td1.TD;

import java.util.ArrayList;
import java.util.List;

/**
 * A registry to hold references to all maps.
 */
public class MapDescriptorRegistry {

	/**
	 * FREE maps are playable, LOCKED maps become FREE once updateLocks finds their unlock rule
	 * met, and FULL_VERSION_ONLY is never changed by any code here.
	 */
	public enum MapState {
		FREE,
		LOCKED,
		FULL_VERSION_ONLY
	}

	/**
	 * Awards are ranked by value, which updateLocks compares with >= and which is the int saved in
	 * preferences; the label is only text for unlock messages and is empty for NONE.
	 */
	public enum MapAward {
		NONE(0, ""),
		BRONZE(1, "Bronze"),
		SILVER(2, "Silver"),
		GOLD(3, "Gold"),
		PLATINUM(4, "Platinum");
		
		private int value;
		private String label;

		private MapAward(int value, String label) {
			this.value = value;
			this.label = label;
		}

		public int getValue() {
			return value;
		}
		
		public String getLabel() {
			return label;
		}
		
		/**
		 * Inverse of getValue, used when reading preferences; any number outside 1 to 4, including
		 * the 0 default for a missing key, gives NONE.
		 */
		public static MapAward of(int value) {
			switch (value) {
			case 1:
				return BRONZE;
			case 2:
				return SILVER;
			case 3:
				return GOLD;
			case 4:
				return PLATINUM;
			default:
				return NONE;
			}
		}
	};

	/**
	 * Only the free app type creates one, with scoreloop id -1 and no thresholds, so getAward
	 * always returns NONE for it and setScore can raise its high score but never its award.
	 */
	public class SponsoredMapDescriptor extends MapDescriptor {
		public SponsoredMapDescriptor(String id, String name, MapState state, int previewId, int scoreloopId) {
			super(id, name, state, previewId, scoreloopId);
		}
	}

	/**
	 * One step of a map's award ladder: a score strictly above score earns award, as read by
	 * getAward.
	 */
	public class AwardThreshold {
		private final int score;
		private final MapAward award;
		
		public AwardThreshold(int score, MapAward award) {
			super();
			this.score = score;
			this.award = award;
		}
		
		public int getScore() {
			return score;
		}
		
		public MapAward getAward() {
			return award;
		}
	}
	
	/**
	 * Non-static inner class: restore and store use the enclosing registry's prefs, and
	 * updateLocks and getUnlockMessage search its descriptors list, so a descriptor only works
	 * when built by a registry.
	 */
	public class MapDescriptor {
		/**
		 * Parts of the preference keys built by getUID, so renaming any of them leaves scores
		 * already saved under the old keys unread.
		 */
		private final static String PREFIX = "MD";
		private final static String LOCAL_HIGHSCORE = "HIGHSCORE";
		private final static String LOCAL_HIGHSCORE_AWARD = "HIGHSCORE_AWARD";
		private final static String LOCAL_LAST_SCORE = "LAST_SCORE";
		
		private String id;
		private String name;
		private MapState state;
		private int previewId;
		private int scoreloopId;
		/**
		 * Set by the single-map unlock rule; null means that rule is off.
		 */
		private String unlockId;
		/**
		 * Shared by both setUnlockRule overloads, so whichever was called last decides the award
		 * both rules require.
		 */
		private MapAward unlockAward;
		/**
		 * Set by the count rule; 0 means that rule is off.
		 */
		private int unlockCount;
		private int localHighScore;
		/**
		 * Null until restore runs; the registry constructor calls restore on every descriptor
		 * right after init, so descriptors taken from the registry have a value.
		 */
		private MapAward localHighScoreAward;
		private int lastLocalScore;
		/**
		 * Expected in ascending score order, since getAward stops at the first threshold the score
		 * does not exceed.
		 */
		private List<AwardThreshold> awardThresholds;
		
		public MapDescriptor(String id, String name, MapState state, int previewId, int scoreloopId) {
			super();
			this.id = id;
			this.name = name;
			this.state = state;
			this.previewId = previewId;
			this.scoreloopId = scoreloopId;
			this.awardThresholds = new ArrayList<AwardThreshold>();
		}

		/**
		 * Updates the lock state of a map descriptor
		 * based on the defined unlock rule. 
		 */
		private void updateLocks() {
			// unlocking rule: 1 map has to have a defined award
			if (this.state == MapState.LOCKED && this.unlockId != null) {
				// Single-map rule: finds the map named by unlockId and frees this one if that
				// map's high-score award ranks at least unlockAward, e.g. M02 with rule (M01,
				// BRONZE) unlocks once M01's award value is 1 or more. The search stops at the
				// first id match, whether or not it unlocks.
				for (MapDescriptor d: descriptors) {
					if (d.getId().equals(this.unlockId)) {
						if (d.getLocalHighScoreAward().getValue() >= this.unlockAward.getValue()) {
							this.state = MapState.FREE;
						}
						break;
					}
				}
			}
			// unlocking rule: n maps have to have a defined award
			if (this.state == MapState.LOCKED && this.unlockCount > 0) {
				// Count rule: counts every descriptor, this one included, whose high-score award
				// ranks at least unlockAward; with rule (3, SILVER) any three maps at SILVER, GOLD
				// or PLATINUM free the map. Both rules read only awards, never other maps' states,
				// so one pass in any list order gives the same result.
				int counter = 0;
				for (MapDescriptor d: descriptors) {
					if (d.getLocalHighScoreAward().getValue() >= this.unlockAward.getValue()) {
						counter++;
					}
				}
				if (counter >= this.unlockCount) {
					this.state = MapState.FREE;
				}
			}
		}
		
		/**
		 * Restores local scores and state from persistent storage.
		 */
		public void restore() {
			// 1. restore local high score
			this.localHighScore = prefs.getInt(getUID(LOCAL_HIGHSCORE), 0);
			// Absent keys fall back to 0 and NONE, so a map never played starts with no score and
			// no award.
			int av = prefs.getInt(getUID(LOCAL_HIGHSCORE_AWARD), MapAward.NONE.getValue());
			this.localHighScoreAward = MapAward.of(av);
			this.lastLocalScore = prefs.getInt(getUID(LOCAL_LAST_SCORE), 0);
		}
		
		/**
		 * Stores local scores and realized awards to persistent storage.
		 */
		public void store() {
			// All three values go into one editor so the single commit below writes them together.
			SharedPreferences.Editor editor = prefs.edit();
			// 1. store local high score
			editor.putInt(getUID(LOCAL_HIGHSCORE), this.localHighScore);
			// The award is saved as its int value and turned back into a MapAward by MapAward.of
			// in restore.
			editor.putInt(getUID(LOCAL_HIGHSCORE_AWARD), this.localHighScoreAward.getValue());
			editor.putInt(getUID(LOCAL_LAST_SCORE), this.lastLocalScore);
			// write
			editor.commit();
		}
		
		/**
		 * Returns a unique id for this map descriptor built from
		 * the prefix, the key, and the descriptor id.
		 */
		private String getUID(String key) {
			// For example, key HIGHSCORE on map M01 gives MD.HIGHSCORE.M01, which keeps each map's
			// values apart in the one shared preferences file.
			return PREFIX + "." + key + "." + id;
		}
		
		/**
		 * Returns the scoreloop id.
		 */
		public int getScoreloopId() {
			return scoreloopId;
		}

		/**
		 * Rule to unlock this map based on earned awards
		 * in other maps. This rule does NOT count any awards.
		 */
		public void setUnlockRule(String unlockId, MapAward unlockAward) {
			// Only records the rule; the lock changes when the registry's updateLocks runs.
			this.unlockId = unlockId;
			this.unlockAward = unlockAward;
		}
		
		/**
		 * Unlock rule based on the amount of awards won in other maps.
		 */
		public void setUnlockRule(int n, MapAward award) {
			this.unlockCount = n;
			this.unlockAward = award;
		}

		/**
		 * Define an interested score threshold. When the hero
		 * achives a score better than the threshold, the award
		 * variable is set accordingly.
		 */
		public void addThreshold(int threshold, MapAward award) {
			// Appended in call order; init adds 100, 300, 500 and 1000 for BRONZE to PLATINUM,
			// which keeps the list ascending as getAward needs.
			awardThresholds.add(new AwardThreshold(threshold, award));
		}
		
		/**
		 * Updates the last local score and high score. Uses the
		 * current score to determine higher awards.
		 */
		public void setScore(int newScore) {
			// The last score is always replaced, but the high score and its award change only on a
			// strictly higher score, so a tie keeps the old award; nothing is persisted until
			// store is called.
			this.lastLocalScore = newScore;
			if (this.lastLocalScore > this.localHighScore) {
				this.localHighScore = this.lastLocalScore;
				this.localHighScoreAward = getAward(this.lastLocalScore);
			}
		}
		
		/**
		 * Returns the awards achived in that score. 
		 * 
		 * @return award
		 */
		public MapAward getAward(int newScore) {
			// determine the highest 
			MapAward award = MapAward.NONE;
			// Walks the ascending thresholds and keeps the award of each one the score strictly
			// exceeds, stopping at the first it does not. With thresholds 100, 300, 500, 1000: a
			// score of 100 or less gives NONE, 300 gives BRONZE, 301 gives SILVER, 1000 gives GOLD
			// and 1001 gives PLATINUM.
			for (AwardThreshold threshold: awardThresholds) {
				if (newScore <= threshold.getScore()) {
					break;
				}
				else {
					award = threshold.getAward();
				}
			}
			return award;
		}
		
		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public MapState getState() {
			return state;
		}

		public int getPreviewId() {
			return previewId;
		}
		
		public int getLocalHighScore() {
			return this.localHighScore;
		}
		
		public MapAward getLocalHighScoreAward() {
			return this.localHighScoreAward;
		}
		
		public int getLastLocalScore() {
			return this.lastLocalScore;
		}
		
		public String getUnlockMessage() {
			// The single-map rule is checked before the count rule, and a map with neither gets
			// the empty string. Examples: Win a 'Bronze Award' in 'Munich' to unlock this map, or
			// Win 6 'Gold Awards' to unlock this map.
			try {
				if (this.unlockId != null) {
					// findDescriptor returns null for an unknown id; the exception that getName
					// then throws is caught below, logged, and turns into the empty message.
					MapDescriptor d = findDescriptor(this.unlockId);
					return "Win a '" + this.unlockAward.getLabel() + " Award' in '" + d.getName() + "' to unlock this map.";
				}
				else if (this.unlockCount > 0) {
					return "Win " + this.unlockCount + " '" + this.unlockAward.getLabel() + " Awards' to unlock this map.";
				}
			}
			catch (Exception e) {
				Log.e(TD.APP, "error getting unlock message of '" + this.id + "' " + e.getMessage());
			}
			return "";
		}
		
	}

	/**
	 * Created once by initInstance and reused for as long as the class stays loaded.
	 */
	private static MapDescriptorRegistry INSTANCE;
	
	/**
	 * Only the first call's context is used; later calls return the existing instance and ignore
	 * their argument.
	 */
	public static MapDescriptorRegistry initInstance(Context context) {
		if (INSTANCE == null) {
			INSTANCE = new MapDescriptorRegistry(context);
		}
		return INSTANCE;
	}
	
	private SharedPreferences prefs;
	private List<MapDescriptor> descriptors;
	
	private MapDescriptorRegistry(Context context) {
		// Private preferences file named by TD.APP, reached by every descriptor through the inner
		// classes.
		this.prefs = context.getSharedPreferences(TD.APP, Context.MODE_PRIVATE);
		// init must fill descriptors before restore iterates them. updateLocks is not run here, so
		// states reflect stored awards only after a caller invokes it.
		init(TD.getAppType());
		restore();
	}
	
	/**
	 * Returns the registry's own list rather than a copy, in the order set by init.
	 */
	public List<MapDescriptor> getDescriptors() {
		return descriptors;
	}
	
	/**
	 * Restores all descriptor states from persistent storage.
	 */
	public void restore() {
		// 1. restore all map descriptors
		for (MapDescriptor descriptor : this.descriptors) {
			descriptor.restore();
		}
	}
	
	/**
	 * Stores all descriptor states to persistent storage.
	 */
	public void store() {
		// 1. store all map descriptors
		for (MapDescriptor descriptor : this.descriptors) {
			descriptor.store();
		}
	}

	/**
	 * Updates the lock state of map descriptors
	 * based on the defined unlock rules. 
	 */
	public void updateLocks() {
		// Each descriptor checks only its own rule against the current awards.
		for (MapDescriptor descriptor : this.descriptors) {
			descriptor.updateLocks();
		}
	}
	
	/**
	 * Linear search that returns the first descriptor with an equal id, or null when none matches.
	 */
	public MapDescriptor findDescriptor(String id) {
		MapDescriptor result = null;
		for (MapDescriptor d: descriptors) {
			if (d.getId().equals(id)) {
				result = d;
				break;
			}
		}
		return result;
	}
	
	/**
	 * Finds a random full version only map descriptor.
	 */
	public MapDescriptor findRandomFullVersionOnlyMapDescriptor() {
		MapDescriptor result = null;
		// Draws random positions and rejects each descriptor whose state is not FULL_VERSION_ONLY,
		// repeating until one fits, so a returned result is never null.
		while (result == null) {
			int id = TD.getRndInt(0, this.descriptors.size()-1);
			result = this.descriptors.get(id);
			if (result.getState() != MapState.FULL_VERSION_ONLY) {
				result = null;
			}
		}
		return result;
	}
	
	/**
	 * Builds the hard-coded map list: the free app type gets 17 descriptors (a sponsored entry,
	 * then M01 to M16), and any other type gets 18 (M01 to M18). Every non-sponsored map uses the
	 * same 100, 300, 500, 1000 award ladder.
	 */
	private void init(TD.AppType appType) {
		descriptors = new ArrayList<MapDescriptor>();
		// Free type: the sponsored entry and M01 start FREE, M02 and M03 unlock in a chain, and
		// M04 onward are FULL_VERSION_ONLY. Their count rules still feed getUnlockMessage, but
		// updateLocks never applies them because it acts only on LOCKED maps.
		if (appType == TD.AppType.FREE) {
			// SM
			MapDescriptor desc = new SponsoredMapDescriptor("SM", "Sponsored Map", MapState.FREE,
					R.drawable.sponsored_map_preview, -1);
			descriptors.add(desc);
			// M01
			desc = new MapDescriptor("M01", "Munich", MapState.FREE, R.drawable.map1_preview, 
					0);
			desc.addThreshold(100, MapAward.BRONZE);
			desc.addThreshold(300, MapAward.SILVER);
			desc.addThreshold(500, MapAward.GOLD);
			desc.addThreshold(1000, MapAward.PLATINUM);
			descriptors.add(desc);
			// M02
			desc = new MapDescriptor("M02", "Berlin", MapState.LOCKED, R.drawable.map2_preview, 
					1);
			desc.setUnlockRule("M01", MapAward.BRONZE);
			desc.addThreshold(100, MapAward.BRONZE);
			desc.addThreshold(300, MapAward.SILVER);
			desc.addThreshold(500, MapAward.GOLD);
			desc.addThreshold(1000, MapAward.PLATINUM);
			descriptors.add(desc);
			// M03
			desc = new MapDescriptor("M03", "Paris", MapState.LOCKED, R.drawable.map3_preview, 
					2);
			desc.setUnlockRule("M02", MapAward.SILVER);
			desc.addThreshold(100, MapAward.BRONZE);
			desc.addThreshold(300, MapAward.SILVER);
			desc.addThreshold(500, MapAward.GOLD);
			desc.addThreshold(1000, MapAward.PLATINUM);
			descriptors.add(desc);
			// M04
			desc = new MapDescriptor("M04", "London", MapState.FULL_VERSION_ONLY, R.drawable.map4_preview, 
					3);
			desc.addThreshold(100, MapAward.BRONZE);
			desc.addThreshold(300, MapAward.SILVER);
			desc.addThreshold(500, MapAward.GOLD);
			desc.addThreshold(1000, MapAward.PLATINUM);
			descriptors.add(desc);
			// M05
			desc = new MapDescriptor("M05", "Rome", MapState.FULL_VERSION_ONLY, R.drawable.map5_preview, 
					4);
			desc.addThreshold(100, MapAward.BRONZE);
			desc.addThreshold(300, MapAward.SILVER);
			desc.addThreshold(500, MapAward.GOLD);
			desc.addThreshold(1000, MapAward.PLATINUM);
			descriptors.add(desc);
			// M06
			desc = new MapDescriptor("M06", "Philadelphia", MapState.FULL_VERSION_ONLY, R.drawable.map6_preview, 
					5);
			desc.addThreshold(100, MapAward.BRONZE);
			desc.addThreshold(300, MapAward.SILVER);
			desc.addThreshold(500, MapAward.GOLD);
			desc.addThreshold(1000, MapAward.PLATINUM);
			descriptors.add(desc);
			// M07
			desc = new MapDescriptor("M07", "Houston", MapState.FULL_VERSION_ONLY, R.drawable.map7_preview, 
					6);
			desc.addThreshold(100, MapAward.BRONZE);
			desc.addThreshold(300, MapAward.SILVER);
			desc.addThreshold(500, MapAward.GOLD);
			desc.addThreshold(1000, MapAward.PLATINUM);
			descriptors.add(desc);
			// M08
			desc = new MapDescriptor("M08", "Chicago", MapState.FULL_VERSION_ONLY, R.drawable.map8_preview, 
					7);
			desc.addThreshold(100, MapAward.BRONZE);
			desc.addThreshold(300, MapAward.SILVER);
			desc.addThreshold(500, MapAward.GOLD);
			desc.addThreshold(1000, MapAward.PLATINUM);
			descriptors.add(desc);
			// M09
			desc = new MapDescriptor("M09", "Los Angeles", MapState.FULL_VERSION_ONLY, R.drawable.map9_preview, 
					8);
			desc.addThreshold(100, MapAward.BRONZE);
			desc.addThreshold(300, MapAward.SILVER);
			desc.addThreshold(500, MapAward.GOLD);
			desc.addThreshold(1000, MapAward.PLATINUM);
			descriptors.add(desc);
			// M10
			desc = new MapDescriptor("M10", "New York", MapState.FULL_VERSION_ONLY, R.drawable.map10_preview, 
					9);
			desc.addThreshold(100, MapAward.BRONZE);
			desc.addThreshold(300, MapAward.SILVER);
			desc.addThreshold(500, MapAward.GOLD);
			desc.addThreshold(1000, MapAward.PLATINUM);
			descriptors.add(desc);
			// M11
			desc = new MapDescriptor("M11", "Moscow", MapState.FULL_VERSION_ONLY, R.drawable.map11_preview, 
					10);
			desc.setUnlockRule(6, MapAward.GOLD);
			desc.addThreshold(100, MapAward.BRONZE);
			desc.addThreshold(300, MapAward.SILVER);
			desc.addThreshold(500, MapAward.GOLD);
			desc.addThreshold(1000, MapAward.PLATINUM);
			descriptors.add(desc);
			// M12
			desc = new MapDescriptor("M12", "Oslo", MapState.FULL_VERSION_ONLY, R.drawable.map12_preview, 
					11);
			desc.setUnlockRule(6, MapAward.GOLD);
			desc.addThreshold(100, MapAward.BRONZE);
			desc.addThreshold(300, MapAward.SILVER);
			desc.addThreshold(500, MapAward.GOLD);
			desc.addThreshold(1000, MapAward.PLATINUM);
			descriptors.add(desc);
			// M13
			desc = new MapDescriptor("M13", "Stockholm", MapState.FULL_VERSION_ONLY, R.drawable.map13_preview, 
					12);
			desc.setUnlockRule(9, MapAward.GOLD);
			desc.addThreshold(100, MapAward.BRONZE);
			desc.addThreshold(300, MapAward.SILVER);
			desc.addThreshold(500, MapAward.GOLD);
			desc.addThreshold(1000, MapAward.PLATINUM);
			descriptors.add(desc);
			// M14
			desc = new MapDescriptor("M14", "Helsinki", MapState.FULL_VERSION_ONLY, R.drawable.map14_preview, 
					13);
			desc.setUnlockRule(9, MapAward.GOLD);
			desc.addThreshold(100, MapAward.BRONZE);
			desc.addThreshold(300, MapAward.SILVER);
			desc.addThreshold(500, MapAward.GOLD);
			desc.addThreshold(1000, MapAward.PLATINUM);
			descriptors.add(desc);
			// M15
			desc = new MapDescriptor("M15", "Saint Petersburg", MapState.FULL_VERSION_ONLY, R.drawable.map15_preview, 
					14);
			desc.setUnlockRule(9, MapAward.GOLD);
			desc.addThreshold(100, MapAward.BRONZE);
			desc.addThreshold(300, MapAward.SILVER);
			desc.addThreshold(500, MapAward.GOLD);
			desc.addThreshold(1000, MapAward.PLATINUM);
			descriptors.add(desc);
			// M16
			desc = new MapDescriptor("M16", "Kiev", MapState.FULL_VERSION_ONLY, R.drawable.map16_preview, 
					15);
			desc.setUnlockRule(9, MapAward.GOLD);
			desc.addThreshold(100, MapAward.BRONZE);
			desc.addThreshold(300, MapAward.SILVER);
			desc.addThreshold(500, MapAward.GOLD);
			desc.addThreshold(1000, MapAward.PLATINUM);
			descriptors.add(desc);
		}
		else {
			// M01
			MapDescriptor desc = new MapDescriptor("M01", "Munich", MapState.FREE, R.drawable.map1_preview, 
					0);
			// Other app types: M01 and M02 start FREE and all later maps start LOCKED. Each later
			// map unlocks either through a single-map chain or through an award count, e.g. M06
			// needs three maps at BRONZE or better and M17 and M18 need three at PLATINUM.
			desc.addThreshold(100, MapAward.BRONZE);
			desc.addThreshold(300, MapAward.SILVER);
			desc.addThreshold(500, MapAward.GOLD);
			desc.addThreshold(1000, MapAward.PLATINUM);
			descriptors.add(desc);
			// M02
			desc = new MapDescriptor("M02", "Berlin", MapState.FREE, R.drawable.map2_preview, 
					1);
			desc.addThreshold(100, MapAward.BRONZE);
			desc.addThreshold(300, MapAward.SILVER);
			desc.addThreshold(500, MapAward.GOLD);
			desc.addThreshold(1000, MapAward.PLATINUM);
			descriptors.add(desc);
			// M03
			desc = new MapDescriptor("M03", "Paris", MapState.LOCKED, R.drawable.map3_preview, 
					2);
			// Chained rules ask for a rising award on the previous map: M03 needs BRONZE on M02,
			// M04 SILVER on M03 and M05 GOLD on M04.
			desc.setUnlockRule("M02", MapAward.BRONZE);
			desc.addThreshold(100, MapAward.BRONZE);
			desc.addThreshold(300, MapAward.SILVER);
			desc.addThreshold(500, MapAward.GOLD);
			desc.addThreshold(1000, MapAward.PLATINUM);
			descriptors.add(desc);
			// M04
			desc = new MapDescriptor("M04", "London", MapState.LOCKED, R.drawable.map4_preview, 
					3);
			desc.setUnlockRule("M03", MapAward.SILVER);
			desc.addThreshold(100, MapAward.BRONZE);
			desc.addThreshold(300, MapAward.SILVER);
			desc.addThreshold(500, MapAward.GOLD);
			desc.addThreshold(1000, MapAward.PLATINUM);
			descriptors.add(desc);
			// M05
			desc = new MapDescriptor("M05", "Rome", MapState.LOCKED, R.drawable.map5_preview, 
					4);
			desc.setUnlockRule("M04", MapAward.GOLD);
			desc.addThreshold(100, MapAward.BRONZE);
			desc.addThreshold(300, MapAward.SILVER);
			desc.addThreshold(500, MapAward.GOLD);
			desc.addThreshold(1000, MapAward.PLATINUM);
			descriptors.add(desc);
			// M06
			desc = new MapDescriptor("M06", "Philadelphia", MapState.LOCKED, R.drawable.map6_preview, 
					5);
			// Count rules count every map in the list, so any three maps at BRONZE or better
			// unlock this one, whichever maps they are.
			desc.setUnlockRule(3, MapAward.BRONZE);
			desc.addThreshold(100, MapAward.BRONZE);
			desc.addThreshold(300, MapAward.SILVER);
			desc.addThreshold(500, MapAward.GOLD);
			desc.addThreshold(1000, MapAward.PLATINUM);
			descriptors.add(desc);
			// M07
			desc = new MapDescriptor("M07", "Houston", MapState.LOCKED, R.drawable.map7_preview, 
					6);
			desc.setUnlockRule(3, MapAward.SILVER);
			desc.addThreshold(100, MapAward.BRONZE);
			desc.addThreshold(300, MapAward.SILVER);
			desc.addThreshold(500, MapAward.GOLD);
			desc.addThreshold(1000, MapAward.PLATINUM);
			descriptors.add(desc);
			// M08
			desc = new MapDescriptor("M08", "Chicago", MapState.LOCKED, R.drawable.map8_preview, 
					7);
			desc.setUnlockRule(3, MapAward.GOLD);
			desc.addThreshold(100, MapAward.BRONZE);
			desc.addThreshold(300, MapAward.SILVER);
			desc.addThreshold(500, MapAward.GOLD);
			desc.addThreshold(1000, MapAward.PLATINUM);
			descriptors.add(desc);
			// M09
			desc = new MapDescriptor("M09", "Los Angeles", MapState.LOCKED, R.drawable.map9_preview, 
					8);
			desc.setUnlockRule("M08", MapAward.SILVER);
			desc.addThreshold(100, MapAward.BRONZE);
			desc.addThreshold(300, MapAward.SILVER);
			desc.addThreshold(500, MapAward.GOLD);
			desc.addThreshold(1000, MapAward.PLATINUM);
			descriptors.add(desc);
			// M10
			desc = new MapDescriptor("M10", "New York", MapState.LOCKED, R.drawable.map10_preview, 
					9);
			desc.setUnlockRule("M09", MapAward.GOLD);
			desc.addThreshold(100, MapAward.BRONZE);
			desc.addThreshold(300, MapAward.SILVER);
			desc.addThreshold(500, MapAward.GOLD);
			desc.addThreshold(1000, MapAward.PLATINUM);
			descriptors.add(desc);
			// M11
			desc = new MapDescriptor("M11", "Moscow", MapState.LOCKED, R.drawable.map11_preview, 
					10);
			desc.setUnlockRule(6, MapAward.GOLD);
			desc.addThreshold(100, MapAward.BRONZE);
			desc.addThreshold(300, MapAward.SILVER);
			desc.addThreshold(500, MapAward.GOLD);
			desc.addThreshold(1000, MapAward.PLATINUM);
			descriptors.add(desc);
			// M12
			desc = new MapDescriptor("M12", "Oslo", MapState.LOCKED, R.drawable.map12_preview, 
					11);
			desc.setUnlockRule(6, MapAward.GOLD);
			desc.addThreshold(100, MapAward.BRONZE);
			desc.addThreshold(300, MapAward.SILVER);
			desc.addThreshold(500, MapAward.GOLD);
			desc.addThreshold(1000, MapAward.PLATINUM);
			descriptors.add(desc);
			// M13
			desc = new MapDescriptor("M13", "Stockholm", MapState.LOCKED, R.drawable.map13_preview, 
					12);
			desc.setUnlockRule(9, MapAward.GOLD);
			desc.addThreshold(100, MapAward.BRONZE);
			desc.addThreshold(300, MapAward.SILVER);
			desc.addThreshold(500, MapAward.GOLD);
			desc.addThreshold(1000, MapAward.PLATINUM);
			descriptors.add(desc);
			// M14
			desc = new MapDescriptor("M14", "Helsinki", MapState.LOCKED, R.drawable.map14_preview, 
					13);
			desc.setUnlockRule(9, MapAward.GOLD);
			desc.addThreshold(100, MapAward.BRONZE);
			desc.addThreshold(300, MapAward.SILVER);
			desc.addThreshold(500, MapAward.GOLD);
			desc.addThreshold(1000, MapAward.PLATINUM);
			descriptors.add(desc);
			// M15
			desc = new MapDescriptor("M15", "Saint Petersburg", MapState.LOCKED, R.drawable.map15_preview, 
					14);
			// With 18 maps in this list, any twelve at GOLD or PLATINUM meet this rule, including
			// maps that were themselves unlocked by count rules.
			desc.setUnlockRule(12, MapAward.GOLD);
			desc.addThreshold(100, MapAward.BRONZE);
			desc.addThreshold(300, MapAward.SILVER);
			desc.addThreshold(500, MapAward.GOLD);
			desc.addThreshold(1000, MapAward.PLATINUM);
			descriptors.add(desc);
			// M16
			desc = new MapDescriptor("M16", "Kiev", MapState.LOCKED, R.drawable.map16_preview, 
					15);
			desc.setUnlockRule(12, MapAward.GOLD);
			desc.addThreshold(100, MapAward.BRONZE);
			desc.addThreshold(300, MapAward.SILVER);
			desc.addThreshold(500, MapAward.GOLD);
			desc.addThreshold(1000, MapAward.PLATINUM);
			descriptors.add(desc);
			// M17
			desc = new MapDescriptor("M17", "Boston", MapState.LOCKED, R.drawable.map17_preview, 
					16);
			desc.setUnlockRule(3, MapAward.PLATINUM);
			desc.addThreshold(100, MapAward.BRONZE);
			desc.addThreshold(300, MapAward.SILVER);
			desc.addThreshold(500, MapAward.GOLD);
			desc.addThreshold(1000, MapAward.PLATINUM);
			descriptors.add(desc);
			// M18
			desc = new MapDescriptor("M18", "Montreal", MapState.LOCKED, R.drawable.map18_preview, 
					17);
			desc.setUnlockRule(3, MapAward.PLATINUM);
			desc.addThreshold(100, MapAward.BRONZE);
			desc.addThreshold(300, MapAward.SILVER);
			desc.addThreshold(500, MapAward.GOLD);
			desc.addThreshold(1000, MapAward.PLATINUM);
			descriptors.add(desc);
		}
	}
		
}
