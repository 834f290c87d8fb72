// Stand-in for the contest framework's host: loads a submission by class name, seeds it, hands it an evaluation and runs it.
// Usage: java -cp target/classes ContestRun <submission class> <seed>
import org.vu.contest.ContestSubmission;

public class ContestRun
{
	public static void main(String[] args) throws Exception
	{
		ContestSubmission submission = (ContestSubmission) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		submission.setSeed(Long.parseLong(args[1]));
		submission.setEvaluation(new SphereEvaluation());
		submission.run();
	}
}
