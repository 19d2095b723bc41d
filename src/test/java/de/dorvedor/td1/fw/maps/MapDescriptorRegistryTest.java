/*
 * Tests of the map registry's descriptors: how a score maps to an award, how the last and high
 * scores are kept, and how updateLocks turns a count rule into a FREE or LOCKED state.
 */
package de.dorvedor.td1.fw.maps;

import static org.junit.Assert.assertEquals;

import de.dorvedor.td1.MapActivityTest;
import de.dorvedor.td1.fw.maps.MapDescriptorRegistry.MapAward;
import de.dorvedor.td1.fw.maps.MapDescriptorRegistry.MapDescriptor;
import de.dorvedor.td1.fw.maps.MapDescriptorRegistry.MapState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapDescriptorRegistryTest {

	private MapDescriptorRegistry registry;

	@Before
	public void setUp() throws Exception {
		MapActivityTest.resetRegistry();
		// After the reset this creates a fresh registry from the application context.
		registry = MapDescriptorRegistry.initInstance(RuntimeEnvironment.getApplication());
	}

	@Test
	public void anAwardNeedsAScoreAboveItsThreshold() {
		MapDescriptor munich = registry.findDescriptor("M01");
		// Thresholds are strict: 100 gives no award, 101 gives Bronze, 300 is still Bronze and 301
		// gives Silver.
		assertEquals(MapAward.NONE, munich.getAward(100));
		assertEquals(MapAward.BRONZE, munich.getAward(101));
		assertEquals(MapAward.BRONZE, munich.getAward(300));
		assertEquals(MapAward.SILVER, munich.getAward(301));
		assertEquals(MapAward.PLATINUM, munich.getAward(1001));
	}

	@Test
	public void aLowerScoreKeepsTheHighScoreAndItsAward() {
		MapDescriptor munich = registry.findDescriptor("M01");
		munich.setScore(600);
		munich.setScore(200);
		assertEquals(200, munich.getLastLocalScore());
		// The high score stays at 600 after a lower score, and its award stays Gold, while the
		// last score follows every call.
		assertEquals(600, munich.getLocalHighScore());
		assertEquals(MapAward.GOLD, munich.getLocalHighScoreAward());
	}

	@Test
	public void aCountRuleUnlocksOnceEnoughMapsHaveTheAward() {
		MapDescriptor philadelphia = registry.findDescriptor("M06");
		registry.findDescriptor("M01").setScore(150);
		registry.findDescriptor("M02").setScore(150);
		// States change only when updateLocks runs; with two Bronze Awards the three-award rule of
		// M06 is not met, and a third Bronze on M04 frees it.
		registry.updateLocks();
		assertEquals(MapState.LOCKED, philadelphia.getState());

		registry.findDescriptor("M04").setScore(150);
		registry.updateLocks();
		assertEquals(MapState.FREE, philadelphia.getState());
	}
}
