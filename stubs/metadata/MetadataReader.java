// Stand-in for emoji2's MetadataRepo under an invented name (no artifact has it); only passed
// along.
package metadata;

public class MetadataReader {
}
