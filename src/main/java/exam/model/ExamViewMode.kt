/*
 * Closed set of four singleton modes, so a when over them can be exhaustive.
 */
package exam.model

sealed class ExamViewMode {
    object SelectMode : ExamViewMode()
    object PaintMode : ExamViewMode()
    object TextMode : ExamViewMode()
    object EraseMode : ExamViewMode()
}
