package work;

// Parameters handed to WorkCreator; no members are called
public interface WorkParams {
}
