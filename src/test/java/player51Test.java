import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class player51Test
{
	// Runs player51 as the README's start command does and gives back what it prints
	private static String contestRun(String seed) throws Exception
	{
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try
		{
			ContestRun.main(new String[] {"player51", seed});
		}
		finally
		{
			System.setOut(out);
		}
		return printed.toString().trim();
	}

	@Test
	public void contestRunPrintsBestIndividualNearOptimum() throws Exception
	{
		String line = contestRun("1");
		String[] best = line.substring(1, line.length() - 1).split(", ");
		assertEquals(12, best.length);
		assertEquals(10, Double.parseDouble(best[11]), 0.01);
		assertEquals(line, contestRun("1"));
	}

	@Test
	public void rankPopulationOrdersRowsByFitnessAscending()
	{
		double[][] pop = {{1, 0.5}, {2, -3}, {3, 7}, {4, 0}};
		double[][] ranked = player51.rank_population(pop);
		assertArrayEquals(new double[] {2, -3}, ranked[0], 0);
		assertArrayEquals(new double[] {4, 0}, ranked[1], 0);
		assertArrayEquals(new double[] {1, 0.5}, ranked[2], 0);
		assertArrayEquals(new double[] {3, 7}, ranked[3], 0);
	}
}
