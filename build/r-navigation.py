"""Gives R a `navigation` class: one field per navigation graph kept in res/xml, holding that graph's R.xml id."""
import pathlib, re, sys

xml_dir, r_java = pathlib.Path(sys.argv[1]), pathlib.Path(sys.argv[2])
graphs = sorted(p.stem for p in xml_dir.glob('*.xml') if re.search(r'<navigation[\s>]', p.read_text(encoding='utf-8')))
text = r_java.read_text(encoding='utf-8')
fields = ''.join(f'        public static final int {g}=com.melmetor.fenbevio.R.xml.{g};\n' for g in graphs)
cls = '    public static final class navigation {\n' + fields + '    }\n'
r_java.write_text(text[:text.rindex('}')] + cls + '}\n', encoding='utf-8')
